package Eu.garredor.aps.logica;

import java.util.List;

/**
 * Classe que define um jogador da partida, seus pontos e as cartas da sua mão.
 */
public class Jogador {

	private String nome;
	private int pontos;
	private boolean davez;
	private boolean apostador;
	private List<Carta> mao;

	/**
	 * Obter atributo nome.
	 *
	 * @return the nome atributo.
	 */
	public String getNome() {
		return nome;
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
	 * Obter atributo davez: se é a vez do jogador.
	 *
	 * @return the davez atributo.
	 */
	public boolean isDavez() {
		return davez;
	}

	/**
	 * Adicionar atributo davez.
	 *
	 * @param davez
	 *            the davez to set atributo.
	 */
	public void setDavez(boolean davez) {
		this.davez = davez;
	}

	/**
	 * Adicionar atributo apostador.
	 *
	 * @param apostador
	 *            the apostador to set atributo.
	 */
	public void setApostador(boolean apostador) {
		this.apostador = apostador;
	}

	/**
	 * Obter atributo mao.
	 *
	 * @return the mao atributo.
	 */
	public List<Carta> getMao() {
		return mao;
	}

	/**
	 * Adicionar atributo mao.
	 *
	 * @param mao
	 *            the mao to set atributo.
	 */
	public void setMao(List<Carta> mao) {
		this.mao = mao;
	}

}
