// Stand-in do NetGames (não é a biblioteca original): quem recebe o que o servidor envia.
package br.ufsc.inf.leobr.cliente;

public interface OuvidorProxy {

	void iniciarNovaPartida(Integer posicao);

	void finalizarPartidaComErro(String message);

	void receberMensagem(String msg);

	void receberJogada(Jogada jogada);

	void tratarConexaoPerdida();

	void tratarPartidaNaoIniciada(String message);
}
