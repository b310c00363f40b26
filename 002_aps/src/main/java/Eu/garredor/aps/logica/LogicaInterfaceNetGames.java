package Eu.garredor.aps.logica;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

public class LogicaInterfaceNetGames implements OuvidorProxy {

	/*
	 * Declaração de variáveis:
	 * 	-(Jogo) jogo: Variável de controle do jogo
	 * 	-(Proxy) proxy: Estrutura implementada na biblioteca NetGames 
	 * 		para estabelecer comunicação multiplayer em padrão OuvidorProxy.
	 */
	private Jogo jogo;
	private Proxy proxy;

	/*
	 * Construtor da classe LogicaInterfaceNetGames, 
	 *     instancia a proxy, responsável por estabelecer comunicação com 
	 *     a biblioteca NetGames
	 */
	public LogicaInterfaceNetGames(Jogo jogo) {
		this.jogo = jogo;
		// The proxy is obtained with getInstance, so all instances of this class share the one
		// Proxy.
		proxy = Proxy.getInstance();
		// Registering as listener is what routes receberJogada and the other callbacks back to
		// this jogo.
		proxy.addOuvinte(this);
	}

	

	/*
	 * Método público conectar, chamado para estabelecer comunicação com o proxy.
	 * 	(String ipservidor):	Indica o ip do servidor a ser conectado
	 * 	(String nome):	Nome do jogador
	 * 	(boolean)return: Retorna true em caso de jogo conectado, 
	 * 		ou false em caso de falha ao tentar conectar proxy.
	 */
	public boolean conectar(String ipservidor, String nome) {
		try{
			
			// True is returned only when conectar completes without throwing. Each failure shows
			// the exception message and returns false, so the caller must check the result.
			proxy.conectar(ipservidor,nome);
			return true;
			
		}
		catch (JahConectadoException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
		catch (NaoPossivelConectarException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
		catch(ArquivoMultiplayerException e){
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
	}
	
	/*
	 * Método público de desconexão do proxy.
	 * 	(boolean)return: Retorna true em caso de desconexão ou 
	 * 		false em caso de falha ao desconectar do proxy.
	 */
	public boolean desconectar() {
		try{
			proxy.desconectar();
			return true;
		}
		catch (NaoConectadoException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
		
	}
	
	/*
	 * Método público iniciarPartida, chamado 
	 * 		em casos de desejo de iniciar partida em relação ao proxy,
	 * 		lidando com erros de conexão.
	 * 	(boolean)return: Retorna true em caso de iniciar uma nova partida ou 
	 * 		false em caso de não estabeler conexão de partida 
	 * 		gerando uma exceção de proxy.
	 */
	public boolean iniciarPartida() {
		try{
			// The match is requested for exactly two players, which matches the two positions read
			// by getNome1 and getNome2.
			proxy.iniciarPartida(2);
			return true;
		}
		catch (NaoConectadoException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
	}
	
	/*
	 * Método público enviaJogada, chamado para enviar um lance ao adversário.
	 * 	(Lance l):	Lance a ser enviado.
	 * 	(boolean)return: Retorna true em caso de envio ou 
	 * 		false se não houver partida em andamento.
	 */
	public boolean enviaJogada(Lance l){
		try{
			// A move sent while no match is running shows the message and returns false instead of
			// throwing.
			proxy.enviaJogada(l);
			return true;
		}
		catch(NaoJogandoException e){
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
	}
	
	//Inicia uma nova partida
	public void iniciarNovaPartida(Integer posicao) {
		jogo.receberSolicitacaoInicio(posicao);
	}

	@Override
	//Erro durante a partida: nenhum tratamento
	public void finalizarPartidaComErro(String message) {
		
	}

	@Override
	//Mensagens recebidas são ignoradas
	public void receberMensagem(String msg) {

	}


	//Recebe a jogada na arquitetura e repassa para a logica processar a jogada
	@Override
	public void receberJogada(Jogada jogada) {
		// Every move received is assumed to be a Lance. Any other Jogada type arriving here throws
		// ClassCastException before jogo sees it.
		Lance l = (Lance) jogada;
		jogo.recebeJogada(l);
	}

	//Busca o nome do jogador na posição 1
	public String getNome1() {
		return proxy.obterNomeAdversario(1);
	}

	//Busca o nome do jogador na posição 2
	public String getNome2() {
		return proxy.obterNomeAdversario(2);
	}
	@Override
	//Perda de conexão: nenhum tratamento
	public void tratarConexaoPerdida() {
		
	}

	
	//Partida não iniciada: nenhum tratamento
	@Override
	public void tratarPartidaNaoIniciada(String message) {
		
	}

}
