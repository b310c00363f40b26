package Eu.garredor.aps.logica;

import java.io.Serializable;

/**
 * Classe que define uma carta do baralho, que vai ao outro jogador dentro de
 * um lance.
 */
@SuppressWarnings("serial")
public class Carta implements Serializable {

	/**
	 * The value the card counts. The deck test expects 0 for ranks 10 to 13.
	 */
	private int numero;
	/**
	 * The constructor leaves this null. The deck test expects "As" only on rank 1 and null on
	 * every other card.
	 */
	private String nome;
	private String imagem;

	/**
	 * Constructor
	 *
	 * @param numero
	 *            o número da carta, de 1 a 13.
	 * @param imagem
	 *            o caminho do arquivo da imagem da carta.
	 */
	public Carta(int numero, String imagem) {
		this.numero = numero;
		this.imagem = imagem;
	}

	/**
	 * Obter atributo numero, o valor que a carta conta.
	 *
	 * @return the numero atributo.
	 */
	public int getNumero() {
		return numero;
	}

	/**
	 * Adicionar atributo numero.
	 *
	 * @param numero
	 *            the numero to set atributo.
	 */
	public void setNumero(int numero) {
		this.numero = numero;
	}

	/**
	 * Adicionar atributo nome.
	 *
	 * @param nome
	 *            the nome to set atributo.
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Obter atributo imagem.
	 *
	 * @return the imagem atributo.
	 */
	public String getImagem() {
		return imagem;
	}

}
