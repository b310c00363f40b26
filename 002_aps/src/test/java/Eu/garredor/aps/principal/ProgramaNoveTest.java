/*
 * Starts the program through ProgramaNove.main and takes the frame titled "Nove", whose content
 * pane must be the PainelPrincipal. The first test checks the menu items, the buttons, the plain
 * labels, the six card backs, the laid-out message area and the bet values 2, 3 and 5. The second
 * test opens the connect dialog from the menu, confirms it with its prefilled server and expects
 * the failed connection in the message area. Both need a display.
 */
package Eu.garredor.aps.principal;

import static Eu.garredor.aps.logica.JogadorRemoto.dialogoAberto;
import static Eu.garredor.aps.logica.JogadorRemoto.mensagens;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Eu.garredor.aps.igu.painel.PainelPrincipal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** O início do programa: precisa de uma tela (xvfb-run). */
class ProgramaNoveTest {

	private static JFrame janela;
	private static PainelPrincipal painel;

	@BeforeAll
	static void inicie() throws Exception {
		ProgramaNove.main(new String[0]);
		// The frame is chosen by its title among all frames of this JVM; its content pane is then
		// cast to PainelPrincipal.
		for (Frame frame : Frame.getFrames()) {
			if (frame.getTitle().equals("Nove")) {
				janela = (JFrame) frame;
			}
		}
		painel = (PainelPrincipal) janela.getContentPane();
	}

	@Test
	void abreAJanelaComOMenuEAMesa() {
		assertTrue(janela.isVisible());
		JMenu menu = janela.getJMenuBar().getMenu(0);
		assertEquals("OPCÕES", menu.getText());
		List<String> itens = new ArrayList<String>();
		// Menu components can include separators, so only button items are collected.
		for (Component item : menu.getMenuComponents()) {
			if (item instanceof AbstractButton) {
				itens.add(((AbstractButton) item).getText());
			}
		}
		assertEquals(List.of("Conectar", "Iniciar", "Desconectar"), itens);

		List<String> botoes = new ArrayList<String>();
		List<String> rotulos = new ArrayList<String>();
		int versos = 0;
		JScrollPane areaDeMensagens = null;
		for (Component componente : painel.getComponents()) {
			if (componente instanceof AbstractButton) {
				botoes.add(((AbstractButton) componente).getText());
			} else if (componente instanceof JLabel && ((JLabel) componente).getIcon() != null) {
				ImageIcon verso = (ImageIcon) ((JLabel) componente).getIcon();
				assertTrue(verso.getDescription().endsWith("traseira.jpg") && verso.getIconWidth() > 0);
				versos++;
			} else if (componente instanceof JLabel) {
				// Trimmed texts are expected to be one empty label, two "20" labels and the two
				// player names.
				rotulos.add(((JLabel) componente).getText().trim());
			} else if (componente instanceof JScrollPane) {
				areaDeMensagens = (JScrollPane) componente;
			}
		}
		// Sorting makes the check independent of the order in which the panel adds its components.
		assertEquals(List.of("APOSTAR", "DISTRIBUIR CARTA", "SOLICITAR CARTA", "VERIFICAR VENCEDOR"),
				botoes.stream().sorted().toList());
		assertEquals(List.of("", "20", "20", "Jogador 1", "Jogador 2"), rotulos.stream().sorted().toList());
		assertEquals(6, versos);
		// a área de mensagens rola, posta pelo layout do painel
		assertTrue(areaDeMensagens.getHeight() > 0);
		JComboBox<Integer> valores = painel.getComboBoxValorAposta();
		assertEquals(List.of(2, 3, 5), List.of(valores.getItemAt(0), valores.getItemAt(1), valores.getItemAt(2)));
		assertEquals(3, valores.getItemCount());
	}

	@Test
	void conectarAbreODialogoQueConectaOJogo() throws Exception {
		// The click runs later on the event thread because the dialog is modal and would block it.
		// This thread then polls until the dialog shows.
		SwingUtilities.invokeLater(() -> ((AbstractButton) janela.getJMenuBar().getMenu(0).getMenuComponent(0)).doClick());
		JDialog dialogo = dialogoAberto();
		Component[] campos = ((Container) dialogo.getContentPane().getComponent(0)).getComponents();
		List<String> textos = new ArrayList<String>();
		for (Component campo : campos) {
			if (campo instanceof JLabel) {
				textos.add(((JLabel) campo).getText());
			} else if (campo instanceof JTextField) {
				textos.add(((JTextField) campo).getText());
			}
		}
		// The name field starts empty and the server field starts as servidor.example.
		assertEquals(List.of("Nome", "Servidor", "", "servidor.example"), textos);
		// invokeAndWait clicks the last field, the confirm button, and closes the dialog on the
		// event thread. The attempt to reach servidor.example has failed and been reported before
		// the assertion below reads the messages.
		SwingUtilities.invokeAndWait(() -> {
			((AbstractButton) campos[campos.length - 1]).doClick(0);
			dialogo.dispose();
		});
		assertTrue(mensagens(painel).startsWith("Não foi possível conectar a servidor.example"), mensagens(painel));
	}
}
