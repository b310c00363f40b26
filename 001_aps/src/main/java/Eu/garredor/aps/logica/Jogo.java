package Eu.garredor.aps.logica;

import java.util.LinkedList;
import java.util.List;

import javax.imageio.IIOException;
import javax.swing.JOptionPane;

/**
 * This class provides support to game logic.
 */
public class Jogo {

	/**
	 * Jogo holds one match's state for both seats. jogador1 deals and jogador2 bets, and turn
	 * passing is driven by each player's davez flag.
	 */
	private LogicaDaInterfaceAtualizaPaineis logicaDaInterfaceAtualizaPaineis;
	private LogicaInterfaceNetGames logicaInterfaceNetGames;
	private GerarBaralho gerarBaralho;
	private Jogador jogador1, jogador2;
	private List<Carta> cartas;
	private boolean conectado = false;
	private boolean iniciado = false;
	private boolean apostado = false;
	private boolean solicitou;
	private boolean cartasDistribuidas = false;
	private int index;
	private int valorApostado;

	/**
	 * Inicializao dos objetos e atributos essenciais para lgica do jogo
	 *
	 * @param lia
	 *            - Interface entre a lgica do jogo e a interface grfica
	 * @throws IIOException
	 *             , exceo usada para indicar obras com problemas de IO
	 */
	public Jogo(LogicaDaInterfaceAtualizaPaineis lia) throws IIOException {
		// The deck is built once, in the constructor. Later deals and draws consume this same list
		// and never rebuild it.
		gerarBaralho = new GerarBaralho();
		logicaInterfaceNetGames = new LogicaInterfaceNetGames(this);// Logica
																	// NetGames
																	// recebe a
																	// logica
																	// Jogo.
		logicaDaInterfaceAtualizaPaineis = lia;// Logica entre Jogo e a interface
		jogador1 = new Jogador();// instanciar jogador1
		jogador2 = new Jogador();// instanciar jogador2
		cartas = new LinkedList<Carta>();// Instanciar baralho
		valorApostado = 0;// Zerar aposta
		// Both players start with 20 points.
		jogador1.setPontos(20);// Pontos iniciais do jogador
		jogador2.setPontos(20);// Pontos iniciais do jogador
		cartas = gerarBaralho.getBaralho();// Gerar baralho randomico
		// index mirrors the number of cards left in the deck and is refreshed after every deal.
		index = cartas.size();// Setar tamanho do baralho
	}

	/**
	 * Mtodo que vincula o nome do jogador com o endereo do servidor, e conecta.
	 *
	 * @param ipservidor
	 * @param nome
	 * @return Se true conectado, seno flase
	 */
	public boolean conectar(String ipservidor, String nome) {
		boolean exito = false;
		// A second call while connected does not reconnect; it only shows a message and returns
		// false.
		if (!conectado) {
			exito = logicaInterfaceNetGames.conectar(ipservidor, nome);
			// conectado follows the result, so a failed attempt leaves the game free to try again.
			conectado = exito;
			if (exito) logicaDaInterfaceAtualizaPaineis.exibeMensagem("conectado");

		} else {
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Ja está conectado");
		}
		return exito;
	}

	/**
	 * Mtodo que desconeta o jogador do servidor.
	 *
	 * @return retorna o sucesso da operao.
	 */
	public boolean desconectar() {
		boolean exito = false;
		if (conectado) {
			exito = logicaInterfaceNetGames.desconectar();
		}
		// The flag is cleared only after the server confirms the disconnect; a failed call keeps
		// the game marked as connected.
		if (exito == true) {
			setConectado(false);
		}
		conectado = isConectado();
		return exito;
	}

	/**
	 * Mtodo que inicia a partida de jogo, interagindo com o servidor.
	 *
	 * @return retorna o sucesso da operao.
	 */
	public boolean iniciarPartida() {
		if (logicaInterfaceNetGames.iniciarPartida() == false) {
			return false;
		}
		return true;
	}

	/**
	 * Mtodo que define o incio de uma partida, definindo qual jogador ter
	 * posse da proxima jogada e etc
	 *
	 * @param posicao
	 */
	public void receberSolicitacaoInicio(int posicao) {
		// The position received from the server decides which panel this client shows.
		logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você é o jogador " + posicao);
		if (posicao == 1) {
			jogador1.setDavez(true);
			jogador2.setDavez(false);
		} else if (posicao == 2) {
			jogador2.setDavez(true);
			jogador1.setDavez(false);
		}
		iniciado = true;
		jogador1.setNome(logicaInterfaceNetGames.getNome1());
		jogador2.setNome(logicaInterfaceNetGames.getNome2());
		atualizaInterface(jogador1);
		atualizaInterface(jogador2);
		// Any position other than 1 gets the player 2 panel, with the bet controls and no deal
		// button.
		if (posicao == 1) {
			jogador1.setApostador(false);
			jogador2.setApostador(true);
			logicaDaInterfaceAtualizaPaineis.painelJogador1();
		} else {
			jogador2.setApostador(true);
			logicaDaInterfaceAtualizaPaineis.painelJogador2();
		}

	}

	/**
	 * Mtodo que inicializa as interfaces n painel, ou seja, auxilia na
	 * construo do painel.
	 *
	 * @param jogador
	 */
	public void atualizaInterface(Jogador jogador) {
		// The player is matched by reference, so only jogador1 or jogador2 itself shows a name.
		// Both scores are refreshed in every case.
		if (jogador == jogador1) {
			logicaDaInterfaceAtualizaPaineis.exibeNome1(jogador1.getNome());
			logicaDaInterfaceAtualizaPaineis.exibePontosJogador1(jogador1.getPontos());
		} else if (jogador == jogador2) {
			logicaDaInterfaceAtualizaPaineis.exibeNome2(jogador2.getNome());
			logicaDaInterfaceAtualizaPaineis.exibePontosJogador2(jogador2.getPontos());

		}
		logicaDaInterfaceAtualizaPaineis.exibePontosJogador1(jogador1.getPontos());
		logicaDaInterfaceAtualizaPaineis.exibePontosJogador2(jogador2.getPontos());

	}

	/**
	 * Mtodo que distribui as cartas. Tambm exibe as cartas do jogador na
	 * interface de acordo com o tipo de imagem e valor da carta.
	 */
	public void distribuirCartas() {
		if (isIniciado()) {
			// Only the player holding the turn may deal. In practice that is jogador1, who has it
			// after a position 1 start.
			if (jogador1.isDavez()) {
				List<Carta> lista4Cartas = getQuatroCartas();
				// The turn passes to jogador2 before the cards are sent, even if the send then
				// fails.
				jogador2.setDavez(true);
				jogador1.setDavez(false);
				// With fewer than 4 cards left, getQuatroCartas returns null and enviaCartas
				// returns false, so cartasDistribuidas stays false and the deal button stays
				// enabled.
				if (enviaCartas(lista4Cartas)) {
					// cartas distribudas regulamente
					cartasDistribuidas = true;
					logicaDaInterfaceAtualizaPaineis.disableDistribuirCarta();
				}

			} else {
				logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você não pode distribuir.");
			}

		} else {
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Inicie a Partida");
		}

	}

	/**
	 * Mtodo que gera uma lista de quatro cartas de acordo com o padro de jogo.
	 *
	 * @return retorna ou no uma lista de cartas.
	 */
	public List<Carta> getQuatroCartas() {
		List<Carta> quatro = null;
		// The deck must hold at least 4 cards; otherwise null is returned and the deck is left as
		// it was.
		if (cartas.size() >= 4) {
			quatro = new LinkedList<Carta>();
			Carta c = null;
			for (int i = 0; i < 4; i++) {
				c = cartas.get(i);
				quatro.add(c);
				cartas.remove(i);
			}
		} else {
			quatro = null;
		}
		index = cartas.size();
		return quatro;
	}

	/**
	 * Mtodo que envia a lista de cartas para o apoio da logica de ambiente de
	 * jogo.
	 *
	 * @param quatro
	 * @return sucesso da operao de envio de cartas.
	 */
	private boolean enviaCartas(List<Carta> quatro) {
		boolean enviou = false;
		if (quatro != null) {
			List<Carta> cartasJogador1 = new LinkedList<Carta>();
			List<Carta> cartasJogador2 = new LinkedList<Carta>();
			Carta c = null;
			// i also advances inside the body, so each pass hands out a pair. Cards 0 and 2 go to
			// jogador2, and cards 1 and 3 go to jogador1.
			for (int i = 0; i < 4; i++) {
				c = quatro.get(i);
				cartasJogador2.add(c);
				i++;
				c = quatro.get(i);
				cartasJogador1.add(c);
			}
			jogador1.setMao(cartasJogador1);
			jogador2.setMao(cartasJogador2);
			logicaDaInterfaceAtualizaPaineis.exibeCartasJogador1(jogador1.getMao());
			Lance lance = new Lance();
			lance.setMao2(jogador2.getMao());
			lance.setMao1(jogador1.getMao());
			// setJogador(1) marks jogador1 as the sender, so the receiving side gives the turn to
			// jogador2.
			lance.setJogador(1);
			enviou = logicaInterfaceNetGames.enviaJogada(lance);
			return enviou;
		}
		return enviou;
	}

	/**
	 * Mtodo que recebe a jogada, autorizando o destravamente do painel de
	 * comandos
	 *
	 * @param lance
	 */
	public void recebeJogada(Lance lance) {
		cartasDistribuidas = true;
		// An empty winner name means play goes on and the buttons are re-enabled. A non-empty name
		// means the match is over.
		logicaDaInterfaceAtualizaPaineis.destravarPainel(lance.getVencedor());
		if (lance.getVencedor().equals("")) {

			// getJogador names the sender, and the turn moves to the other player.
			if (lance.getJogador() == 1) {
				jogador1.setDavez(false);
				jogador2.setDavez(true);
			} else if (lance.getJogador() == 2) {
				jogador2.setDavez(false);
				jogador1.setDavez(true);
			}

			if (jogador2.isDavez()) {// Estou recebendo a jogada do jogador1
										// mas sou o jogador 2
				if (lance.getPontos() == 0) {// Não tem aposta

					// Hands are replaced only when hand 1 has at least two cards, so a move
					// without a full deal keeps the current hands.
					if (lance.getMao1().size() >= 2) {// Distribuindo mao2
						jogador2.setMao(lance.getMao2());
						jogador1.setMao(lance.getMao1());

					}
					logicaDaInterfaceAtualizaPaineis.exibeCartasJogador2(jogador2.getMao());
				} else {
					apostado = true;
					logicaDaInterfaceAtualizaPaineis.exibeMensagem("Aposta realizada!");
				}
			} else {// Estou recebendo a jogada do jogador2 mas sou o jogador1
					// Cartas repassando pra cima
				jogador2.setMao(lance.getMao2());
				jogador1.setMao(lance.getMao1());
				logicaDaInterfaceAtualizaPaineis.exibeCartasJogador1(jogador1.getMao());
			}

			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Sua vez!");
		} else {
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("O vencedor é: " + lance.getVencedor());
		}
	}

	/**
	 * Mtodo que efetua validaes iniciais, realiza a aposta e envia os dados
	 * para as Thread de recebimento e controle de eventos.
	 *
	 * @param pontos
	 */
	public void apostar(int pontos) {
		if (jogador2.isDavez()) {
			if (iniciado) {
				// A bet needs a started match, dealt cards, and jogador2 holding the turn.
				if (cartasDistribuidas) {// As cartas foram distribuidas
					if (apostado == false) {
						Lance lance = new Lance();
						lance.setApostado(true);
						lance.setPontos(pontos);
						if (logicaInterfaceNetGames.enviaJogada(lance)) {
							// enviou aposta
							logicaDaInterfaceAtualizaPaineis.exibeMensagem("Aposta realizada");
							apostado = true;
						} else {
							logicaDaInterfaceAtualizaPaineis.exibeMensagem("Erro ao apostar");
						}
					} else {
						logicaDaInterfaceAtualizaPaineis.exibeMensagem("Aposta já realizada!!");
					}
					// The turn returns to jogador1 whether the bet was sent, failed, or had
					// already been placed.
					jogador2.setDavez(false);
					jogador1.setDavez(true);
				} else {
					logicaDaInterfaceAtualizaPaineis.exibeMensagem("Cartas não distribuidas");
				}
			} else {
				logicaDaInterfaceAtualizaPaineis.exibeMensagem("Inicie a Partida!");
			}
		} else {
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você não está na vez!");
		}
	}

	/**
	 * Mtodo responsvel pela verificao de vencedor, passando verificaes no
	 * total de cartas, valor das cartas e etc.
	 *
	 * -Verifica o vencedor -Seu tem mais pontos ganha; -Se os dois possuirem a
	 * mesma pontuao o que possuir mais ases ganha
	 *
	 * @return retorna no vencedor.
	 */
	public Jogador verificaVencedor() {
		int contadorDeAsJogador1 = 0;
		int contadorDeAsJogador2 = 0;
		Jogador vencedor = new Jogador();
		// Without a bet there is no winner: a dialog is shown and null is returned.
		if (apostado) {
			Carta carta;
			int somaJogador1 = 0, somaJogador2 = 0;

			for (int i = 0; i < jogador1.getMao().size(); i++) {
				carta = jogador1.getMao().get(i);
				if (carta != null) {
					somaJogador1 = somaJogador1 + carta.getNumero();
				}
				if (carta.getNumero() == 1) {
					contadorDeAsJogador1++;
				}
			}
			// Only the last digit of the hand total counts. For example, 7 + 8 = 15 scores 5.
			// Totals from 0 to 9 are kept as they are.
			if (somaJogador1 > 9) {
				somaJogador1 = somaJogador1 % 10;
			}
			for (int i = 0; i < jogador2.getMao().size(); i++) {
				carta = jogador2.getMao().get(i);
				if (carta != null) {
					somaJogador2 = somaJogador2 + carta.getNumero();
				}
				if (carta.getNumero() == 1) {
					contadorDeAsJogador2++;
				}
			}
			if (somaJogador2 > 9) {
				somaJogador2 = somaJogador2 % 10;
			}
			// Order of checks: the higher score wins; on equal scores, more aces wins; on a full
			// tie, jogador1 wins.
			if (somaJogador1 > somaJogador2) {
				vencedor = jogador1;
			} else if (somaJogador1 == somaJogador2 && contadorDeAsJogador1 > contadorDeAsJogador2) {
				vencedor = jogador1;
			} else if (somaJogador1 == somaJogador2 && contadorDeAsJogador1 < contadorDeAsJogador2) {
				vencedor = jogador2;
			} else if (somaJogador1 == somaJogador2 && contadorDeAsJogador1 == contadorDeAsJogador2) {
				vencedor = jogador1;// jogador 1 sempre tem mais vantagem
			} else if (somaJogador1 < somaJogador2) {
				vencedor = jogador2;
			}
			logicaDaInterfaceAtualizaPaineis
					.exibeMensagem("Pontos jogador 1: " + somaJogador1 + "\nPontos jogador 2: " + somaJogador2);
			atualizaInterface(vencedor);
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("O vencedor é: " + vencedor.getNome());

			// The winner's name goes to the other side, where recebeJogada reads the non-empty
			// name as the end of the match.
			Lance lance = new Lance();
			lance.setVencedor(vencedor.getNome());
			logicaInterfaceNetGames.enviaJogada(lance);
			return vencedor;
		} else {
			JOptionPane.showMessageDialog(null, "Não há aposta!");
			return null;
		}
	}

	/**
	 * Mtodo que auxilia na tarefa de solicitao de cartas. Iniciando pelas
	 * validaes bsicas como distribuio da cartas, tamanho da mesma,
	 * alternncia de jogadas entre outras regras de mecanismos NEGs.
	 *
	 * @return sucesso da solicitao de cartas.
	 */
	public boolean solicitarCarta() {
		if (iniciado) {
			if (cartasDistribuidas) {// Distribuiu
				solicitou = true;
				// A hand already holding three cards may not draw. Two dealt cards plus one draw
				// is therefore the most a hand can reach.
				if (jogador2.isDavez() && jogador2.getMao().size() == 3) {
					logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você não pode solicitar mais cartas");
					return false;
				} else if (jogador1.isDavez() && jogador1.getMao().size() == 3) {
					logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você não pode solicitar mais cartas");
					return false;
				} else {
					// Cards are drawn from the front of the deck, the same end getQuatroCartas
					// takes from.
					Carta c = cartas.get(0);
					cartas.remove(0);
					if (jogador2.isDavez()) {
						jogador2.getMao().add(c);
						jogador2.setMao(jogador2.getMao());

						Lance lance = new Lance();
						lance.setMao2(jogador2.getMao());
						lance.setMao1(jogador1.getMao());
						lance.setJogador(2);
						// The turn passes to the opponent before the move is sent, matching how
						// recebeJogada flips the turn from the sender.
						jogador1.setDavez(true);
						jogador2.setDavez(false);
						logicaInterfaceNetGames.enviaJogada(lance);
						logicaDaInterfaceAtualizaPaineis.disableSolicitarCarta();
						logicaDaInterfaceAtualizaPaineis.exibeCartasJogador2(jogador2.getMao());

					} else if (jogador1.isDavez()) {
						jogador1.getMao().add(c);
						jogador1.setMao(jogador1.getMao());
						Lance lance = new Lance();
						lance.setMao1(jogador1.getMao());
						lance.setMao2(jogador2.getMao());
						lance.setJogador(1);
						jogador1.setDavez(false);
						jogador2.setDavez(true);
						logicaDaInterfaceAtualizaPaineis.disableSolicitarCarta();
						logicaInterfaceNetGames.enviaJogada(lance);
						logicaDaInterfaceAtualizaPaineis.exibeCartasJogador1(jogador1.getMao());
					}
				}
			} else {
				logicaDaInterfaceAtualizaPaineis.exibeMensagem("OPA! Cartas não distribuídas!");
			}

		}

		else {
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Inicie a Partida");
		}
		return true;
	}

	/**
	 * Mtodo que auxilia do controle de mensagem na interface.
	 *
	 * @param msg
	 *            - diferentes mensagens para exibir na tela
	 */
	public void mostraMensagem(String msg) {
		logicaDaInterfaceAtualizaPaineis.exibeMensagem(msg);
	}

	/**
	 * Obter atributo logicaDaInterfaceAtualizaPaineis.
	 *
	 * @return the logicaDaInterfaceAtualizaPaineis atributo.
	 */
	public LogicaDaInterfaceAtualizaPaineis getLogicaDaInterfaceAtualizaPaineis() {
		return logicaDaInterfaceAtualizaPaineis;
	}

	/**
	 * Adicionar atributo logicaDaInterfaceAtualizaPaineis.
	 *
	 * @param logicaDaInterfaceAtualizaPaineis
	 *            the logicaDaInterfaceAtualizaPaineis to set atributo.
	 */
	public void setLogicaDaInterfaceAtualizaPaineis(LogicaDaInterfaceAtualizaPaineis logicaDaInterfaceAtualizaPaineis) {
		this.logicaDaInterfaceAtualizaPaineis = logicaDaInterfaceAtualizaPaineis;
	}

	/**
	 * Obter atributo logicaInterfaceNetGames.
	 *
	 * @return the logicaInterfaceNetGames atributo.
	 */
	public LogicaInterfaceNetGames getLogicaInterfaceNetGames() {
		return logicaInterfaceNetGames;
	}

	/**
	 * Adicionar atributo logicaInterfaceNetGames.
	 *
	 * @param logicaInterfaceNetGames
	 *            the logicaInterfaceNetGames to set atributo.
	 */
	public void setLogicaInterfaceNetGames(LogicaInterfaceNetGames logicaInterfaceNetGames) {
		this.logicaInterfaceNetGames = logicaInterfaceNetGames;
	}

	/**
	 * Obter atributo gerarBaralho.
	 *
	 * @return the gerarBaralho atributo.
	 */
	public GerarBaralho getGerarBaralho() {
		return gerarBaralho;
	}

	/**
	 * Adicionar atributo gerarBaralho.
	 *
	 * @param gerarBaralho
	 *            the gerarBaralho to set atributo.
	 */
	public void setGerarBaralho(GerarBaralho gerarBaralho) {
		this.gerarBaralho = gerarBaralho;
	}

	/**
	 * Obter atributo jogador1.
	 *
	 * @return the jogador1 atributo.
	 */
	public Jogador getJogador1() {
		return jogador1;
	}

	/**
	 * Adicionar atributo jogador1.
	 *
	 * @param jogador1
	 *            the jogador1 to set atributo.
	 */
	public void setJogador1(Jogador jogador1) {
		this.jogador1 = jogador1;
	}

	/**
	 * Obter atributo jogador2.
	 *
	 * @return the jogador2 atributo.
	 */
	public Jogador getJogador2() {
		return jogador2;
	}

	/**
	 * Adicionar atributo jogador2.
	 *
	 * @param jogador2
	 *            the jogador2 to set atributo.
	 */
	public void setJogador2(Jogador jogador2) {
		this.jogador2 = jogador2;
	}

	/**
	 * Obter atributo cartas.
	 *
	 * @return the cartas atributo.
	 */
	public List<Carta> getCartas() {
		return cartas;
	}

	/**
	 * Adicionar atributo cartas.
	 *
	 * @param cartas
	 *            the cartas to set atributo.
	 */
	public void setCartas(List<Carta> cartas) {
		this.cartas = cartas;
	}

	/**
	 * Obter atributo conectado.
	 *
	 * @return the conectado atributo.
	 */
	public boolean isConectado() {
		return conectado;
	}

	/**
	 * Adicionar atributo conectado.
	 *
	 * @param conectado
	 *            the conectado to set atributo.
	 */
	public void setConectado(boolean conectado) {
		this.conectado = conectado;
	}

	/**
	 * Obter atributo iniciado.
	 *
	 * @return the iniciado atributo.
	 */
	public boolean isIniciado() {
		return iniciado;
	}

	/**
	 * Adicionar atributo iniciado.
	 *
	 * @param iniciado
	 *            the iniciado to set atributo.
	 */
	public void setIniciado(boolean iniciado) {
		this.iniciado = iniciado;
	}

	/**
	 * Obter atributo apostado.
	 *
	 * @return the apostado atributo.
	 */
	public boolean isApostado() {
		return apostado;
	}

	/**
	 * Adicionar atributo apostado.
	 *
	 * @param apostado
	 *            the apostado to set atributo.
	 */
	public void setApostado(boolean apostado) {
		this.apostado = apostado;
	}

	/**
	 * Obter atributo solicitou.
	 *
	 * @return the solicitou atributo.
	 */
	public boolean isSolicitou() {
		return solicitou;
	}

	/**
	 * Adicionar atributo solicitou.
	 *
	 * @param solicitou
	 *            the solicitou to set atributo.
	 */
	public void setSolicitou(boolean solicitou) {
		this.solicitou = solicitou;
	}

	/**
	 * Obter atributo index.
	 *
	 * @return the index atributo.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Adicionar atributo index.
	 *
	 * @param index
	 *            the index to set atributo.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Obter atributo valorApostado.
	 *
	 * @return the valorApostado atributo.
	 */
	public int getValorApostado() {
		return valorApostado;
	}

	/**
	 * Adicionar atributo valorApostado.
	 *
	 * @param valorApostado
	 *            the valorApostado to set atributo.
	 */
	public void setValorApostado(int valorApostado) {
		this.valorApostado = valorApostado;
	}

}
