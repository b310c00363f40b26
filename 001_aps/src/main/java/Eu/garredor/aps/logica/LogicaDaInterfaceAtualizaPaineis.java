package Eu.garredor.aps.logica;

import Eu.garredor.aps.igu.painel.PainelPrincipal;

import java.util.List;

import javax.imageio.IIOException;

/**
 * Classe que atualiza os componentes do painel principal da interface.
 */
public class LogicaDaInterfaceAtualizaPaineis {

	/**
	 * Every method here writes straight to the components of this panel.
	 */
	private PainelPrincipal painelPrincipal;

	/**
	 * Inicia o painel principal
	 *
	 * @param painelPrincipal
	 * @throws IIOException
	 *             , exceção usada para indicar obras com problemas de IO
	 */
	public LogicaDaInterfaceAtualizaPaineis(PainelPrincipal painelPrincipal) throws IIOException {
		this.painelPrincipal = painelPrincipal;
	}

	/**
	 * Método resposavel por inserir os pontos dos jogadores na interface
	 *
	 * @param p1
	 *            - novo parâmetro que especifica os pontos do jogador 1
	 * @param p2
	 *            - novo parâmetro que especifica os pontos do jogador 2
	 */
	public void exibePontos(int p1, int p2) {
		exibePontosJogador1(p1);
		exibePontosJogador2(p2);
	}

	/**
	 * Método responsável por setar os pontos do jogador 1 na interface.
	 *
	 * @param p1
	 *            - Parâmetro referênte a pontuação do jogador 1.
	 */
	public void exibePontosJogador1(int p1) {
		painelPrincipal.atualizaPontosJ1(p1);
	}

	/**
	 * Método responsável por exibir na interface os pontos do jogador 2 em jogo
	 *
	 * @param p2
	 *            - Parâmetro referênte a pontuação do jogador 2.
	 */
	public void exibePontosJogador2(int p2) {
		painelPrincipal.atualizaPontosJ2(p2);
	}

	/**
	 * Both hands are redrawn in one call: m1 in the player 1 label and m2 in the player 2 label.
	 */
	public void exibeCartas(List<Carta> m1, List<Carta> m2) {
		painelPrincipal.atualizaCartasJlabel1(m1);
		painelPrincipal.atualizaCartasJlabel2(m2);
	}

	public boolean solicitaCarta() {
		return painelPrincipal.soliciteCarta();
	}

	/**
	 * Método responsável por realizar a atualização da mensagem do painel em
	 * interação com o painelPrincipal
	 *
	 * @param msg
	 *            - parâmetro usado para indicar uma mensagem nova durante o jogo
	 */
	public void exibeMensagem(String msg) {
		painelPrincipal.mostraMensagem(msg);
	}

	/**
	 * Método responsável por atualizar as informações do jogador 1 na interface
	 *
	 * @param m1
	 *            - Parâmetro que representa um tipo de carta
	 */
	public void exibeCartasJogador1(List<Carta> m1) {
		painelPrincipal.atualizaCartasJlabel1(m1);
	}

	/**
	 * Método responsável por atualizar/exibir as informações do jogador 2 na
	 * interface
	 *
	 * @param m2
	 *            - parâmetro que tem o papel de tipo de carta da lista m2
	 */
	public void exibeCartasJogador2(List<Carta> m2) {
		painelPrincipal.atualizaCartasJlabel2(m2);
	}

	/**
	 * Método rerponsável por atualizar o nome do lanḉavel que representa o
	 * jogador 1 em jogo.
	 *
	 * @param nome1
	 *            - parâmetro referente ao nome do jogador 1
	 */
	public void exibeNome1(String nome1) {
		painelPrincipal.atualizaNomeJogador1(nome1);
	}

	/**
	 * Método rerponsável por atualizar o nome do lanḉavel que representa o
	 * jogador 2 em jogo.
	 *
	 * @param nome2
	 *            - parâmetro referente ao nome do jogador 2
	 */
	public void exibeNome2(String nome2) {
		painelPrincipal.atualizaNome2(nome2);
	}

	
	
	/**
	 * Método que soma os pontos informados à pontuação exibida no rótulo de
	 * pontos do jogador 1, sem deixar o total ficar negativo.
	 * @param pontos
	 */
	public void setPontosJogadorPerdedor(int pontos){
		// The current score is read back from the label text, so that text must always be a plain
		// integer. Otherwise Integer.parseInt throws NumberFormatException.
		String pontuacaoAnterior = painelPrincipal.getLabelPontosJogador1().getText();
		int totalDePontos = Integer.parseInt(pontuacaoAnterior);
		totalDePontos += pontos;
		// The result never goes below zero. For example, a label showing 5 with pontos -8 gives 0.
		if(totalDePontos < 0){
			totalDePontos = 0;
		}
		
		String value = ""+totalDePontos;
		painelPrincipal.getLabelPontosJogador1().setText(value);
	}
	
	
	public void setPontosJogadorVencedor(int pontos){
		String pontuacaoAnterior = painelPrincipal.getLabelPontosJogador1().getText();
		int totalDePontos = Integer.parseInt(pontuacaoAnterior);
		// Unlike the method above, this sum is not clamped. For example, a label showing 12 with
		// pontos 4 gives 16.
		totalDePontos += pontos;
		
		String value = ""+totalDePontos;
		painelPrincipal.getLabelPontosJogador1().setText(value);
	}
	
	
	
	/**
	 * Método responsável pela criação/modificação dos objetos na interface
	 * painel do jogador 1
	 */
	public void painelJogador1() {
		// Player 1 sees only the deal button, and the bet controls are hidden.
		painelPrincipal.getBotaoDistribuirCarta().setVisible(true);
		painelPrincipal.getBotaoApostar().setVisible(false);
		painelPrincipal.getComboBoxValorAposta().setVisible(false);
	}

	/**
	 * Método responsável pela criação/modificação dos objetos na interface
	 * painel do jogador 2
	 */
	public void painelJogador2() {
		// Player 2 sees the bet controls, and the deal button is hidden.
		painelPrincipal.getBotaoDistribuirCarta().setVisible(false);
		painelPrincipal.getBotaoApostar().setVisible(true);
		painelPrincipal.getComboBoxValorAposta().setVisible(true);
	}

	public void disableSolicitarCarta() {
		painelPrincipal.getBotaoSolicitarCarta().setEnabled(false);
	}

	public void disableApostar() {
		painelPrincipal.getBotaoApostar().setEnabled(false);
	}

	public void disableDistribuirCarta() {
		painelPrincipal.getBotaoDistribuirCarta().setEnabled(false);
	}

	/**
	 * Destrava/muda o estado de todos objetos na tela
	 * 
	 * @param vencedor
	 *            - Parâmetro métrico para mudança/modificação dos itens na
	 *            interface
	 */
	public void destravarPainel(String vencedor) {
		// Only an empty winner name re-enables the four buttons. A non-empty name leaves the
		// buttons as they were, which keeps them disabled at the end of the match.
		if (vencedor.equals("")) {
			painelPrincipal.getBotaoApostar().setEnabled(true);
			painelPrincipal.getBotaoVerificarVencedor().setEnabled(true);
			painelPrincipal.getBotaoDistribuirCarta().setEnabled(true);
			painelPrincipal.getBotaoSolicitarCarta().setEnabled(true);
		}
	}

}
