/*
 * Plays one match between this panel (Ana, player 1) and a JogadorRemoto child JVM (Bia) through a
 * ServidorNetGames on a free port. The tests run in @Order and share static state, so each one
 * relies on what the earlier ones left: the connection, the dealt hands and the bet. Commands go
 * to the child as lines on its stdin, and each one is answered by one reply line. Moves travel
 * between the two programs on other threads, so espere and espereNoRemoto poll every 50 ms for up
 * to 10 s.
 */
package Eu.garredor.aps.logica;

import static Eu.garredor.aps.logica.JogadorRemoto.clique;
import static Eu.garredor.aps.logica.JogadorRemoto.mensagens;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import Eu.garredor.aps.igu.painel.PainelPrincipal;
import br.ufsc.inf.leobr.servidor.ServidorNetGames;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Uma partida entre duas cópias do programa pelo servidor stand-in do NetGames:
 * este painel é quem inicia a partida (jogador 1); o outro é um JogadorRemoto.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PartidaTest {

	private static PainelPrincipal painel;
	private static Jogo jogo;
	private static Process remoto;
	private static PrintStream paraRemoto;
	private static BufferedReader doRemoto;

	@BeforeAll
	static void inicie() throws Exception {
		// Port 0 lets the system pick a free port. The property is set before any connection,
		// because Proxy.conectar reads netgames.porta each time it connects.
		ServidorNetGames servidor = new ServidorNetGames(0);
		System.setProperty("netgames.porta", "" + servidor.getPorta());
		painel = new PainelPrincipal();
		jogo = painel.getJogo();
		// The child JVM runs on the same classpath without a display and gets the same port. Its
		// stderr goes to this process's stderr, so only its reply lines arrive on stdout.
		remoto = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true",
				"-Dnetgames.porta=" + servidor.getPorta(), JogadorRemoto.class.getName())
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		paraRemoto = new PrintStream(remoto.getOutputStream(), true, "UTF-8");
		doRemoto = new BufferedReader(new InputStreamReader(remoto.getInputStream(), StandardCharsets.UTF_8));
	}

	@AfterAll
	static void termine() {
		// Kills the child; otherwise it only exits when its stdin ends.
		remoto.destroy();
	}

	@Test
	@Order(1)
	void semConexaoNaoHaPartida() {
		// Runs before any connection, so both actions are expected to report the missing
		// connection or match rather than act.
		painel.iniciarPartida();
		assertTrue(mensagens(painel).contains("Não está conectado"));
		clique(painel, "DISTRIBUIR CARTA");
		assertTrue(mensagens(painel).endsWith("Inicie a Partida\n"));
	}

	@Test
	@Order(2)
	void conectaDepoisDeUmServidorInalcancavel() {
		// The unreachable host must fail without marking the panel connected. The localhost call
		// then succeeds, and a third call is refused as already connected.
		painel.conectar("servidor.example", "Ana");
		assertTrue(mensagens(painel).contains("Não foi possível conectar a servidor.example"));
		assertFalse(mensagens(painel).contains("\nconectado\n"));
		painel.conectar("localhost", "Ana");
		assertTrue(mensagens(painel).endsWith("\nconectado\n"));
		painel.conectar("localhost", "Ana");
		assertTrue(mensagens(painel).endsWith("Ja está conectado\n"));
	}

	@Test
	@Order(3)
	void iniciaAPartidaEntreOsDois() throws Exception {
		// Reading the reply first makes sure Bia is connected before Ana asks to start, so the
		// server has the two players it needs.
		remoto("conectar localhost Bia");
		painel.iniciarPartida();
		espere(() -> mensagens(painel).contains("Você é o jogador 1"));
		// The remote's reply starts with both player names, joined by " x ".
		espereNoRemoto("Ana x Bia | ", "Você é o jogador 2");
		assertEquals("Ana", painel.getLabelJogador1().getText());
		assertEquals("Bia", painel.getLabelJogador2().getText());
		assertTrue(painel.getBotaoDistribuirCarta().isVisible());
		assertFalse(painel.getBotaoApostar().isVisible());
	}

	@Test
	@Order(4)
	void distribuiDuasCartasACadaJogador() throws Exception {
		// Player 2 may neither request a card before the deal nor deal. The refusal is already in
		// the reply because the remote handles each command before it answers.
		assertTrue(remoto("SOLICITAR CARTA").endsWith("OPA! Cartas não distribuídas! | "));
		assertTrue(remoto("DISTRIBUIR CARTA").endsWith("Você não pode distribuir. | "));
		clique(painel, "DISTRIBUIR CARTA");
		// The click runs on this thread, so the local hands can be checked right away; the remote
		// learns of the deal later.
		assertEquals(2, jogo.getJogador1().getMao().size());
		assertEquals(2, jogo.getJogador2().getMao().size());
		// The label's icon description is compared with the image path of the second card in the
		// hand.
		assertEquals(jogo.getJogador1().getMao().get(1).getImagem(), imagem(painel.getLabelCarta2Jogador1()));
		assertFalse(painel.getBotaoDistribuirCarta().isEnabled());
		espereNoRemoto("Sua vez!");
	}

	@Test
	@Order(5)
	void pedeUmaCartaEOOutroConheceAMao() throws Exception {
		// The remote's request reaches this JVM asynchronously: player 2's hand here grows to 3
		// and the turn passes to player 1.
		remoto("SOLICITAR CARTA");
		espere(() -> jogo.getJogador2().getMao().size() == 3);
		assertTrue(jogo.getJogador1().isDavez());
		assertTrue(mensagens(painel).endsWith("Sua vez!\n"));
		assertTrue(remoto("APOSTAR").endsWith("Você não está na vez! | "));
		clique(painel, "SOLICITAR CARTA");
		assertEquals(3, jogo.getJogador1().getMao().size());
		assertEquals(jogo.getJogador1().getMao().get(2).getImagem(), imagem(painel.getLabelCarta3Jogador1()));
		espereNoRemoto("Você não está na vez! | Sua vez! | ");
		// With three cards in hand, the remote is expected to refuse a further request even though
		// it is back on its turn.
		assertTrue(remoto("SOLICITAR CARTA").endsWith("Você não pode solicitar mais cartas | "));
	}

	@Test
	@Order(6)
	void apostaDoJogador2ChegaAoJogador1() throws Exception {
		// Picks 3 in the remote's combo box and clicks APOSTAR there; the bet reaches player 1
		// asynchronously.
		remoto("apostar 3");
		espere(() -> mensagens(painel).contains("Aposta realizada!"));
	}

	@Test
	@Order(7)
	void osDoisVeemOMesmoVencedor() throws Exception {
		assertTrue(jogo.isApostado()); // sem aposta, o diálogo esperaria por alguém
		clique(painel, "VERIFICAR VENCEDOR");
		// The last three message lines are expected to be player 1's points, player 2's points and
		// the winner. Whichever name wins here, the remote must show the same line.
		String[] linhas = mensagens(painel).split("\n");
		assertTrue(linhas[linhas.length - 3].startsWith("Pontos jogador 1: "));
		assertTrue(linhas[linhas.length - 2].startsWith("Pontos jogador 2: "));
		String vencedor = linhas[linhas.length - 1];
		assertTrue(vencedor.equals("O vencedor é: Ana") || vencedor.equals("O vencedor é: Bia"));
		espereNoRemoto(vencedor);
	}

	@Test
	@Order(8)
	void desconectaDoServidor() {
		// After disconnecting, the same panel must be able to connect again.
		painel.desconectar();
		assertFalse(jogo.isConectado());
		painel.conectar("localhost", "Ana");
		assertTrue(mensagens(painel).endsWith("\nconectado\n"));
	}

	private static String imagem(JLabel carta) {
		// An ImageIcon built from a file name keeps that name as its description, so this gives
		// the card's image path.
		return ((ImageIcon) carta.getIcon()).getDescription();
	}

	/**
	 * Each command gets exactly one reply line, and readLine blocks until it arrives, so commands
	 * and replies stay paired.
	 */
	private static String remoto(String comando) throws Exception {
		paraRemoto.println(comando);
		return doRemoto.readLine();
	}

	/**
	 * Sends empty lines, which the remote answers with its current state only, until one reply
	 * holds every fragment or 10 s pass.
	 */
	private static void espereNoRemoto(String... trechos) throws Exception {
		for (long fim = System.currentTimeMillis() + 10000; System.currentTimeMillis() < fim; Thread.sleep(50)) {
			String resposta = remoto("");
			boolean todos = true;
			for (String trecho : trechos) {
				todos &= resposta.contains(trecho);
			}
			if (todos) {
				return;
			}
		}
		fail("O outro jogador não leu " + String.join(", ", trechos));
	}

	private static void espere(BooleanSupplier condicao) throws Exception {
		// The condition is tested before each sleep, so a condition that already holds returns at
		// once.
		for (long fim = System.currentTimeMillis() + 10000; !condicao.getAsBoolean(); Thread.sleep(50)) {
			if (System.currentTimeMillis() > fim) {
				fail("Tempo esgotado");
			}
		}
	}
}
