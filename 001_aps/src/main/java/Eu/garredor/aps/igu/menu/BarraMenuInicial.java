/*
 * Builds a menu bar with one "OPCÕES" menu of Conectar, Iniciar and Desconectar items between
 * separators, each sending its Opcao name as action command to the given Janela.
 */
package Eu.garredor.aps.igu.menu;

import Eu.garredor.aps.igu.Janela;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

@SuppressWarnings("serial")
public class BarraMenuInicial extends JMenuBar {
	
	JMenu menu = new JMenu("OPCÕES");

	JMenuItem item = new JMenuItem("Conectar");

	public BarraMenuInicial(Janela janela) {
		item.setActionCommand(Opcao.CONECTAR.name());
		item.addActionListener(janela);
		menu.add(item);
		menu.add(new JSeparator());
		// The item field is reused for every entry, so it ends up holding the Desconectar item.
		item = new JMenuItem("Iniciar");
		item.setActionCommand(Opcao.INICIAR.name());
		item.addActionListener(janela);
		menu.add(item);
		menu.add(new JSeparator());
		item = new JMenuItem("Desconectar");
		item.setActionCommand(Opcao.DESCONECTAR.name());
		item.addActionListener(janela);
		menu.add(item);
		add(menu);
	}
}
