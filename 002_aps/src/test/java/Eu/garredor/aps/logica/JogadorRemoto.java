package Eu.garredor.aps.logica;

import Eu.garredor.aps.igu.painel.PainelPrincipal;

import java.awt.Component;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * O outro jogador dos testes: uma cópia do programa na sua própria JVM (o
 * Proxy do NetGames é um só por programa), com o painel principal guiado pela
 * entrada padrão. Cada linha é um comando ("conectar SERVIDOR NOME", "apostar
 * VALOR", o texto de um botão, ou nada); a resposta é uma linha com os
 * nomes dos jogadores e a área de mensagens.
 */
public class JogadorRemoto {

	/**
	 * Every input line gets exactly one reply line. This lets the caller alternate println and
	 * readLine. An empty line only reports the current state, which is how the caller polls.
	 */
	public static void main(String[] args) throws Exception {
		PainelPrincipal painel = new PainelPrincipal();
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		PrintStream saida = new PrintStream(System.out, true, "UTF-8");
		for (String linha; (linha = entrada.readLine()) != null;) {
			String[] comando = linha.split(" ");
			if (comando[0].equals("conectar")) {
				painel.conectar(comando[1], comando[2]);
			} else if (comando[0].equals("apostar")) {
				// The combo holds Integer items, so the value is boxed to match one of them.
				painel.getComboBoxValorAposta().setSelectedItem(Integer.valueOf(comando[1]));
				clique(painel, "APOSTAR");
			} else if (!linha.isEmpty()) {
				clique(painel, linha);
			}
			// Newlines become " | " so the whole message area fits in one reply line.
			saida.println(painel.getLabelJogador1().getText() + " x " + painel.getLabelJogador2().getText() + " | "
					+ mensagens(painel).replace("\n", " | "));
		}
		// Ends the JVM when the input closes, even if Swing threads are still alive.
		System.exit(0);
	}

	/** Clica no botão do painel que tem o texto dado. */
	public static void clique(PainelPrincipal painel, String texto) {
		for (Component componente : painel.getComponents()) {
			// Clicks every button with that text. A text that matches no button does nothing.
			if (componente instanceof AbstractButton && ((AbstractButton) componente).getText().equals(texto)) {
				((AbstractButton) componente).doClick(0);
			}
		}
	}

	/** O texto da área de mensagens do painel. */
	public static String mensagens(PainelPrincipal painel) {
		for (Component componente : painel.getComponents()) {
			if (componente instanceof JScrollPane) {
				// Assumes the scroll pane's view is the JTextArea. Gives null if the panel has no
				// scroll pane.
				return ((JTextArea) ((JScrollPane) componente).getViewport().getView()).getText();
			}
		}
		return null;
	}

	/** Espera o diálogo modal que o programa abre. */
	public static JDialog dialogoAberto() throws InterruptedException {
		// Polls every 50 ms with no timeout, so a dialog that never opens hangs the caller.
		while (true) {
			Thread.sleep(50);
			for (Window janela : Window.getWindows()) {
				if (janela instanceof JDialog && janela.isShowing()) {
					return (JDialog) janela;
				}
			}
		}
	}
}
