/*
 * Connects a Jogo to the shared Proxy from the cliente library. Outgoing actions (connect,
 * disconnect, start a match, send a move) go to the proxy. Any exception the proxy throws is shown
 * through jogo.mostraMensagem and reported to the caller as false. The object registers itself as
 * the proxy's listener, so new-match and received-move callbacks are passed back into jogo.
 */
package Eu.garredor.aps.logica;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

public class LogicaInterfaceNetGames implements OuvidorProxy{
	private Jogo jogo;
	private Proxy proxy;
	
	public LogicaInterfaceNetGames(Jogo jogo){
		this.jogo = jogo;
		this.proxy = Proxy.getInstance();
		// This registration is what routes the proxy's callbacks to the overrides below.
		proxy.addOuvinte(this);
	}
	
	/**
	 * Returns true only if proxy.conectar throws none of the three caught exceptions.
	 */
	public boolean conectar(String ipservidor, String nome){
		try {
			proxy.conectar(ipservidor, nome);
		} catch (JahConectadoException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		} catch (NaoPossivelConectarException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		} catch (ArquivoMultiplayerException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
		return true;
	}
	
	public boolean desconectar(){
		try {
			proxy.desconectar();
		} catch (NaoConectadoException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
		return true;
	}
	
	public boolean iniciarPartida() {
		try {
			// The argument 2 requests a match for two players.
			proxy.iniciarPartida(2);
		} catch (NaoConectadoException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
		return true;
	}
	
	public boolean enviaJogada(Lance l){
		try {
			proxy.enviaJogada(l);
		} catch (NaoJogandoException e) {
			jogo.mostraMensagem(e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Lost connections, error endings, messages and unstarted matches are accepted but ignored.
	 */
	@Override
	public void tratarConexaoPerdida() {
		
		
	}

	@Override
	public void iniciarNovaPartida(Integer posicao) {

		// posicao from the proxy is handed to jogo unchanged.
		jogo.receberSolicitacaoInicio(posicao);
	}

	@Override
	public void finalizarPartidaComErro(String message) {
	}

	@Override
	public void receberMensagem(String msg) {
		
	}

	@Override
	public void tratarPartidaNaoIniciada(String message) {
		
	}
	
	 	@Override
		public void receberJogada(Jogada jogada) {
			// The cast expects every incoming Jogada to be a Lance, as enviaJogada sends; any
			// other type throws ClassCastException.
			Lance l = (Lance) jogada;
			jogo.recebeJogada(l);
		}
	 	
	 	/**
	 	 * Both name getters query obterNomeAdversario, with index 1 and index 2.
	 	 */
	 	public String getNome1() {
	 		return proxy.obterNomeAdversario(1);
	 	}
	 	
	 	public String getNome2() {
	 		return proxy.obterNomeAdversario(2);
	 	}
	
}
