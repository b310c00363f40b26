// Stand-in do NetGames (não é a biblioteca original).
package br.ufsc.inf.leobr.cliente.exception;

@SuppressWarnings("serial")
public class NaoPossivelConectarException extends Exception {

	public NaoPossivelConectarException(String mensagem) {
		super(mensagem);
	}
}
