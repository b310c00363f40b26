// Stand-in do NetGames (não é a biblioteca original): o lance que cruza a rede.
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

public interface Jogada extends Serializable {
}
