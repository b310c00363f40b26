// Stand-in do NetGames (não é a biblioteca original).
package br.ufsc.inf.leobr.cliente.exception;

@SuppressWarnings("serial")
public class JahConectadoException extends Exception {

	public JahConectadoException(String mensagem) {
		super(mensagem);
	}
}
