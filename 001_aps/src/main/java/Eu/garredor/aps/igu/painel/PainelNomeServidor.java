/*
 * Panel where the user types a player name and a server address (preset to a default host), then
 * presses a button to connect. The constructor styles the panel, creates the fields and button,
 * and lays them out with GroupLayout, in that order, because the layout step needs the components
 * to exist. The panel listens to its own button. On a click it reads both fields and hands the
 * server and name to the PainelPrincipal given at construction.
 */
package Eu.garredor.aps.igu.painel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.imageio.IIOException;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class PainelNomeServidor extends JPanel implements ActionListener {

	private PainelPrincipal painelPrincipal;

	private JLabel jlnomejogador;
	private JLabel jlservidor;

	private JTextField jtfld;
	private JTextField jtfnomejogador;
	private JTextField jtfservidor;
	private JButton botaoConectar;

	public PainelNomeServidor(PainelPrincipal painel) throws IIOException {
		painelPrincipal = painel;
		definaAparencia();
		definaComponentes();
		posicioneComponentes();
	}

	private void definaComponentes() {
		jlnomejogador = new JLabel("Nome");
		jlservidor = new JLabel("Servidor");

		jtfld = new JTextField(5);
		jtfnomejogador = new JTextField(15);
		jtfservidor = new JTextField(15);
		jtfservidor.setText("servidor.example");

		// Capping each field's maximum size at its preferred size stops GroupLayout from
		// stretching the fields beyond their set column counts.
		jtfld.setMaximumSize(jtfld.getPreferredSize());
		jtfnomejogador.setMaximumSize(jtfnomejogador.getPreferredSize());
		jtfservidor.setMaximumSize(jtfservidor.getPreferredSize());

		botaoConectar = new JButton("CONECTAR");
		botaoConectar.addActionListener(this);
	}

	private void posicioneComponentes() {
		GroupLayout gl = new GroupLayout(this);
		gl.setAutoCreateContainerGaps(false);
		gl.setAutoCreateGaps(true);

		setLayout(gl);

		// Horizontally, the labels form one leading-aligned column and the fields plus the button
		// form a second. Vertically, each label sits on its field's baseline, and the button has
		// its own row.
		gl.setHorizontalGroup(gl.createSequentialGroup()
				.addGroup(gl.createParallelGroup(Alignment.LEADING)
						.addComponent(jlnomejogador)
						.addComponent(jlservidor))
				.addGroup(gl.createParallelGroup(Alignment.LEADING)
						.addComponent(jtfnomejogador)
						.addComponent(jtfservidor)
						.addGroup(gl.createSequentialGroup()
								.addComponent(botaoConectar))));

		gl.setVerticalGroup(gl
				.createSequentialGroup()
				.addGroup(
						gl.createParallelGroup(Alignment.BASELINE)
								.addComponent(jlnomejogador)
								.addComponent(jtfnomejogador))
				.addGroup(
						gl.createParallelGroup(Alignment.BASELINE)
								.addComponent(jlservidor)
								.addComponent(jtfservidor))
				.addGroup(
						gl.createParallelGroup(Alignment.BASELINE).addComponent(
								botaoConectar)));

	}

	private void definaAparencia() {
		TitledBorder borda = BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.YELLOW, 3),
				"Cadastro de Conex\ufffdo");
		borda.setTitleColor(Color.BLUE);
		this.setBorder(borda);
		this.setOpaque(true);
		this.setBackground(Color.GREEN);
	}

	public void actionPerformed(ActionEvent e) {

		String nomejogador = "";
		String servidor = "";

		// The button sets no action command, so Swing reports its text, "CONECTAR".
		if (e.getActionCommand().equals("CONECTAR")) {
			try {
				servidor = jtfservidor.getText();
			} catch (Exception erroServidor) {
				String msg = "Digite o Servidor Corretamente";
				JOptionPane.showMessageDialog(null, msg
						+ erroServidor.getMessage());

			}
			try {
				nomejogador = jtfnomejogador.getText();
			} catch (Exception erroNome) {
				String msg = "Por Favor Digite O Nome Corretamente";
				JOptionPane.showMessageDialog(null, msg
						+ erroNome.getMessage());
			}
			// This call runs even when a read above failed; the name or server then stays as the
			// empty default.
			painelPrincipal.conectar(servidor, nomejogador);

		}

	}

}
