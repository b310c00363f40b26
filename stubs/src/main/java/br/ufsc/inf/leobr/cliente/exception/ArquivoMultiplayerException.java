// Stand-in do NetGames (não é a biblioteca original): declarada em conectar, nunca lançada aqui.
package br.ufsc.inf.leobr.cliente.exception;

@SuppressWarnings("serial")
public class ArquivoMultiplayerException extends Exception {
}
