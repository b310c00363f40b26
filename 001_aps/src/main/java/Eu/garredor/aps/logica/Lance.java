package Eu.garredor.aps.logica;

import br.ufsc.inf.leobr.cliente.Jogada;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que estabelece o lance que exerce todo o percurso de jogada em volta
 * de seus atributos.
 */
@SuppressWarnings("serial")
public class Lance implements Jogada {

	private int pontos;
	private List<Carta> mao2;
	private List<Carta> mao1;
	private int jogador;
	private String vencedor;
	private boolean apostado = false;

	/**
	 * Constructor
	 */
	public Lance() {
		mao1 = new ArrayList<Carta>();
		mao2 = new ArrayList<Carta>();
		vencedor = "";
	}

	/**
	 * Obter atributo mao1.
	 *
	 * @return the mao1 atributo.
	 */
	public List<Carta> getMao1() {
		return mao1;
	}

	/**
	 * Adicionar atributo mao1.
	 *
	 * @param mao1
	 *            the mao1 to set atributo.
	 */
	public void setMao1(List<Carta> mao1) {
		this.mao1 = mao1;
	}

	/**
	 * Obter atributo pontos.
	 *
	 * @return the pontos atributo.
	 */
	public int getPontos() {
		return pontos;
	}

	/**
	 * Adicionar atributo pontos.
	 *
	 * @param pontos
	 *            the pontos to set atributo.
	 */
	public void setPontos(int pontos) {
		this.pontos = pontos;
	}

	/**
	 * Adicionar atributo mao2.
	 *
	 * @param m2
	 *            the mao2 to set atributo.
	 */
	public void setMao2(List<Carta> m2) {
		mao2 = m2;
	}

	/**
	 * Obter atributo mao2.
	 *
	 * @return the mao2 atributo.
	 */
	public List<Carta> getMao2() {
		return mao2;
	}

	/**
	 * Obter atributo jogador.
	 *
	 * @return the jogador atributo.
	 */
	public int getJogador() {
		return jogador;
	}

	/**
	 * Adicionar atributo jogador.
	 *
	 * @param jogador
	 *            the jogador to set atributo.
	 */
	public void setJogador(int jogador) {
		this.jogador = jogador;
	}

	/**
	 * Obter atributo vencedor.
	 * @return the vencedor atributo.
	 */
	public String getVencedor() {
		return vencedor;
	}

	/**
	 * Adicioar atributo vencedor.
	 * @param vencedor
	 *            the vencedor to set atributo.
	 */
	public void setVencedor(String vencedor) {
		this.vencedor = vencedor;
	}

	/**
	 * Obter atributo apostado.
	 * @return the apostado atributo.
	 */
	public boolean isApostado() {
		return apostado;
	}

	/**
	 * Adicionar atributo apostado.
	 * @param apostado
	 *            the apostado to set atributo.
	 */
	public void setApostado(boolean apostado) {
		this.apostado = apostado;
	}

}
