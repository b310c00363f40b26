/*
 * Checks the deck that GerarBaralho builds, card by card and then as a whole. It expects 52 cards,
 * ordered so that each run of four shares a rank. For each card it checks the value, the private
 * nome field and that the image file exists. It then checks that every rank from 1 to 13 has an
 * image path in each of the four suit folders.
 */
package Eu.garredor.aps.logica;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class GerarBaralhoTest {

	@Test
	void baralhoTemTrezeCartasDeCadaNaipeComSuasImagens() throws Exception {
		List<Carta> cartas = new GerarBaralho().getBaralhoNovo();
		// Carta has no getter for nome, so the field is read by reflection; only rank 1 is
		// expected to carry "As", and every other card is expected to leave it null.
		Field nome = Carta.class.getDeclaredField("nome");
		nome.setAccessible(true);
		String pasta = System.getProperty("user.dir") + "/Imagem/cartas/";
		Set<String> imagens = new HashSet<String>();
		for (int i = 0; i < cartas.size(); i++) {
			// Four cards per rank: indexes 0 to 3 give rank 1, and index 39 gives 39 / 4 + 1 = 10.
			int posto = i / 4 + 1;
			Carta carta = cartas.get(i);
			imagens.add(carta.getImagem());
			// Ranks 10 to 13 are expected to count 0. For example, index 44 gives rank 12 and
			// value 0, while index 20 gives rank 6 and value 6.
			assertEquals(posto >= 10 ? 0 : posto, carta.getNumero());
			assertEquals(posto == 1 ? "As" : null, nome.get(carta));
			// The path is checked on disk as given, and the assertion message shows it. The folder
			// at 193 is built from user.dir, so the test must run from the directory that holds
			// Imagem/cartas.
			assertEquals(true, Files.isRegularFile(Paths.get(carta.getImagem())), carta.getImagem());
		}
		assertEquals(52, cartas.size());
		for (int posto = 1; posto <= 13; posto++) {
			assertEquals(true, imagens.contains(pasta + "copas/" + posto + "copa.jpg"));
			assertEquals(true, imagens.contains(pasta + "espadas/" + posto + "espada.jpg"));
			assertEquals(true, imagens.contains(pasta + "ouro/" + posto + "ouro.jpg"));
			assertEquals(true, imagens.contains(pasta + "paus/" + posto + "paus.jpg"));
		}
	}
}
