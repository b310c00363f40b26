/*
 * Builds the main window of the application and turns menu choices into actions on its main panel.
 * The constructor installs a menu bar that reports back to this window, then sets the main panel
 * as the content pane. actionPerformed maps each menu command to disconnecting, to opening a modal
 * dialog that asks for a server name, or to starting a match.
 */
package Eu.garredor.aps.igu;

import Eu.garredor.aps.igu.menu.BarraMenuInicial;
import Eu.garredor.aps.igu.menu.Opcao;
import Eu.garredor.aps.igu.painel.PainelNomeServidor;
import Eu.garredor.aps.igu.painel.PainelPrincipal;
import Eu.garredor.aps.logica.LogicaDaInterfaceAuxiliar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.imageio.IIOException;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

public class Janela extends JFrame implements ActionListener {

	private PainelPrincipal painelPrincipal;
	private LogicaDaInterfaceAuxiliar logicaDaInterfaceAtualizaPaineis;
	private BarraMenuInicial bm;

	private JDialog jdialog;

	/**
	 * The menu bar is set before definaPainelPrincipal packs the frame, so pack sizes the window
	 * including the menu bar.
	 */
	public Janela() throws IIOException {
		super("Nove");
		this.setPreferredSize(new Dimension(1100, 800));
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.definaBarraMenu();

		this.definaAparencia();
		this.definaPainelPrincipal();

		logicaDaInterfaceAtualizaPaineis = new LogicaDaInterfaceAuxiliar(
				painelPrincipal);
	}

	public void interaja() {
		this.setVisible(true);
	}

	private void definaAparencia() {
		TitledBorder borda = BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.YELLOW, 3), "Nove");
		borda.setTitleColor(Color.GREEN);
		this.setBackground(Color.BLUE);
	}

	private void definaPainelPrincipal() {
		try {
			painelPrincipal = new PainelPrincipal();
		} catch (IIOException e) {
			e.printStackTrace();
		}
		this.setContentPane(painelPrincipal);
		this.pack();
		this.setLocationRelativeTo(null);
	}

	private void definaBarraMenu() {
		bm = new BarraMenuInicial(this);
		this.setJMenuBar(bm);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Opcao.valueOf needs the command to exactly match a constant name; any other string
		// throws IllegalArgumentException.
		Opcao opcao = Opcao.valueOf(e.getActionCommand());
		if (opcao == Opcao.DESCONECTAR) {
			painelPrincipal.desconectar();
		} else if (opcao == Opcao.CONECTAR) {
			jdialog = new JDialog();
			try {
				jdialog.getContentPane().add(
						new PainelNomeServidor(painelPrincipal));
			} catch (IIOException e1) {
				e1.printStackTrace();
			}
			// Because the dialog is modal, setVisible(true) blocks this handler until the
			// server-name dialog closes.
			jdialog.setModal(true);
			jdialog.pack();
			jdialog.setLocationRelativeTo(null);
			jdialog.setVisible(true);

		} else if (opcao == Opcao.INICIAR) {
			painelPrincipal.iniciarPartida();
		}
	}
}
