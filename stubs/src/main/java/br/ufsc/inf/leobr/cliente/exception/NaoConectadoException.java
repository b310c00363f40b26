// Stand-in do NetGames (não é a biblioteca original).
package br.ufsc.inf.leobr.cliente.exception;

@SuppressWarnings("serial")
public class NaoConectadoException extends Exception {

	public NaoConectadoException(String mensagem) {
		super(mensagem);
	}
}
