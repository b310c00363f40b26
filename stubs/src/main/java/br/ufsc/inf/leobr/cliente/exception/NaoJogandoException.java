// Stand-in do NetGames (não é a biblioteca original).
package br.ufsc.inf.leobr.cliente.exception;

@SuppressWarnings("serial")
public class NaoJogandoException extends Exception {

	public NaoJogandoException(String mensagem) {
		super(mensagem);
	}
}
