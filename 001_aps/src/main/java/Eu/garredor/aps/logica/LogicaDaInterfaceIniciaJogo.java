package Eu.garredor.aps.logica;

import javax.imageio.IIOException;

/**
 * Classe que repassa os comandos da interface para o jogo.
 */
public class LogicaDaInterfaceIniciaJogo {

	private Jogo jogo;

	/**
	 * Recebe o jogo
	 * 
	 * @param jogo
	 *            Recebendo informações do jogo
	 * @throws IIOException
	 */
	public LogicaDaInterfaceIniciaJogo(Jogo jogo) throws IIOException {
		this.jogo = jogo;
	}

	/**
	 * Método que utiliza o jogo para conectar ao servidor
	 * 
	 * @param ipservidor
	 *            Uma variável respónsavel pelo IP do servidor
	 * @param nome
	 *            Uma variável que representa o nome do jogador
	 */
	public void conectar(String ipservidor, String nome) {
		jogo.conectar(ipservidor, nome);
	}

	/**
	 * Método responsável por chamar o objeto jogo para desconectar o jogador
	 * conectado.
	 */
	public void desconectar() {
		jogo.desconectar();
	}

	/**
	 * Método reponsável por chamar o jogo para começar uma nova partida
	 */
	public void iniciarPartida() {
		jogo.iniciarPartida();
	}

	/**
	 * Método responsável por chamar o jogo para que ele possa distribuir as
	 * cartas
	 */
	public void distribuirCartas() {
		jogo.distribuirCartas();
	}

	/**
	 * Método responsável por chamar o jogo para realizar uma aposta
	 * 
	 * @param pontos
	 *            Valor da aposta
	 */
	public void apostar(int pontos) {
		jogo.apostar(pontos);
	}

	/**
	 * Método que retorna o vencedor informado
	 * 
	 * @param vencedor
	 *            Variável que recebe o vencedor
	 * @return o vencedor recebido
	 */
	public String informaVencedor(String vencedor) {
		return vencedor;
	}

	/**
	 * Método que solicita uma carta para o jogador da vez
	 */
	public void solicitaCarta() {
		jogo.solicitarCarta();
	}

}
