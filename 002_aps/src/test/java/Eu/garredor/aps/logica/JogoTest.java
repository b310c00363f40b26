/*
 * Checks who Jogo.verificaVencedor picks, using a Jogo taken from a new PainelPrincipal. Each case
 * puts hands of the given values on both players, marks a bet and checks which player object comes
 * back. The last case leaves the bet unset and expects a modal "Não há aposta!" dialog and a null
 * result.
 */
package Eu.garredor.aps.logica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import Eu.garredor.aps.igu.painel.PainelPrincipal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

/** A regra do vencedor de Jogo.verificaVencedor. */
class JogoTest {

	/**
	 * The field initializer can throw a checked exception, which is why the explicit constructor
	 * below must declare throws Exception. JUnit makes a new instance for each test method, so
	 * each test gets its own PainelPrincipal and Jogo.
	 */
	private final Jogo jogo = new PainelPrincipal().getJogo();

	JogoTest() throws Exception {
	}

	private Jogador vencedor(int[] mao1, int[] mao2) {
		jogo.getJogador1().setMao(mao(mao1));
		jogo.getJogador2().setMao(mao(mao2));
		// Without this flag verificaVencedor opens the modal dialog shown in
		// semApostaNaoHaVencedor, which would block the test thread.
		jogo.setApostado(true);
		return jogo.verificaVencedor();
	}

	private static List<Carta> mao(int[] numeros) {
		List<Carta> mao = new ArrayList<Carta>();
		for (int numero : numeros) {
			// Only the number matters to the winner rule; the image path is never loaded.
			mao.add(new Carta(numero, "carta.jpg"));
		}
		return mao;
	}

	@Test
	void somaAcimaDeNoveContaModuloDez() {
		// 9 + 8 = 17, que conta 7: perde para 9; 9 + 9 = 18, que conta 8: vence 7
		assertSame(jogo.getJogador2(), vencedor(new int[] { 9, 8 }, new int[] { 9 }));
		assertSame(jogo.getJogador1(), vencedor(new int[] { 9, 9 }, new int[] { 7 }));
	}

	@Test
	void maisPontosVence() {
		// 4 + 3 = 7 beats 2 + 0 = 2.
		assertSame(jogo.getJogador1(), vencedor(new int[] { 4, 3 }, new int[] { 2, 0 }));
	}

	@Test
	void empateVaiParaQuemTemMaisAses() {
		// Both hands sum to 4, 4 against 1 + 3; player 2 holds one ace and player 1 holds none.
		assertSame(jogo.getJogador2(), vencedor(new int[] { 4 }, new int[] { 1, 3 }));
	}

	@Test
	void empateCompletoVaiParaOJogador1() {
		// Equal points and an equal number of aces leave the win to player 1.
		assertSame(jogo.getJogador1(), vencedor(new int[] { 1, 4 }, new int[] { 1, 4 }));
	}

	@Test
	void semApostaNaoHaVencedor() throws Exception {
		// The call runs on another thread because its dialog is modal. This thread waits for the
		// dialog, closes it and then reads the null result.
		CompletableFuture<Jogador> vencedor = CompletableFuture.supplyAsync(jogo::verificaVencedor);
		JDialog dialogo = JogadorRemoto.dialogoAberto();
		assertEquals("Não há aposta!", ((JOptionPane) dialogo.getContentPane().getComponent(0)).getMessage());
		dialogo.dispose();
		assertNull(vencedor.get());
	}
}
