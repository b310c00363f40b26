/*
 * Starts the program by building a Janela and handing control to its interaja method.
 */
package Eu.garredor.aps.principal;

import Eu.garredor.aps.igu.Janela;

import javax.imageio.IIOException;

public class ProgramaNove
{
	public static void main(String[] args) throws IIOException {
        Janela janela = new Janela();
		janela.interaja();
    }
}
