package Eu.garredor.aps.logica;

import java.util.LinkedList;
import java.util.List;

import javax.imageio.IIOException;
import javax.swing.JOptionPane;

public class Jogo {
	
	private LogicaDaInterfaceAuxiliar logicaDaInterfaceAtualizaPaineis; //responsável por coordenar as ações entre a interface e a logica do jogo. Aqui a lógica vai influenciar a visualização do jogo
	private LogicaInterfaceNetGames logicaInterfaceNetGames; //responsável principal pela conexão e por receber e enviar as jogadas
	private GerarBaralho gerarBaralho; //responsavel por gerar as cartas
	private Jogador jogador1;
	private Jogador jogador2;
	private List<Carta> cartas;
	private boolean conectado = false;
	private boolean iniciado = false;
	private boolean apostado = false;
	private boolean solicitou;
	private boolean cartasDistribuidas = false;
	private int index;
	private int valorApostado;
	
	/**
	 * Both players start with 20 points, and index starts at the full deck size so it always
	 * equals the number of cards left.
	 */
	public Jogo(LogicaDaInterfaceAuxiliar lia) throws IIOException {
		this.gerarBaralho = new GerarBaralho();
		logicaInterfaceNetGames = new LogicaInterfaceNetGames(this);
		logicaDaInterfaceAtualizaPaineis = lia;
		jogador1 = new Jogador();
		jogador2 = new Jogador();
		cartas = new LinkedList<Carta>();
		valorApostado = 0;
		jogador1.setPontos(20);
		jogador2.setPontos(20);
		this.cartas = gerarBaralho.getBaralho();
		index = this.cartas.size();
	}
	
	/**
	 * Conecta-se à um servidor
	 * @param ipservidor Endereço do servidor (IP)
	 * @param nome Nome com o qual se deseja conectar
	 * @return true: conectado; false: Não conectado
	 */
	public boolean conectar(String ipservidor, String nome) {
		// Only tries to connect when not already connected. conectado then mirrors the result of
		// this attempt, so a failed attempt leaves it false.
		boolean exito = false;
		if (!this.conectado) {
			exito = this.logicaInterfaceNetGames.conectar(ipservidor, nome);
			this.conectado = exito;
			if (exito) logicaDaInterfaceAtualizaPaineis.exibeMensagem("conectado");
		}
		else {
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Ja está conectado");
		}
		return exito;
	}
	
	/**
	 * Desconecta-se do servidor
	 * @return true: Conexão terminada; false: Erro inesperado
	 */
	public boolean desconectar() {
		// With no connection the network layer is never called and false is returned. conectado is
		// cleared only when the disconnect reports success.
		boolean exito = false;
		if (this.conectado) {
			exito = this.logicaInterfaceNetGames.desconectar();
		}
		if (exito) this.setConectado(false);
		this.conectado = this.isConectado();
		return exito;
	}
	
	public boolean iniciarPartida(){
		if (!this.logicaInterfaceNetGames.iniciarPartida()) return false;
		return true;
	}
	
	/**
	 * Trata a recepção da mensagem de inicio de partida
	 * @param posicao Posição do jogador na partida
	 */
	public void receberSolicitacaoInicio(int posicao){
		// Position 1 starts with the turn and gets the dealing panel. Any other position takes the
		// else branch below and gets the betting panel.
		logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você é o jogador " + posicao);
		if( posicao == 1){
			this.jogador1.setDavez(true);
			this.jogador2.setDavez(false);
		}
		else if(posicao == 2){
			this.jogador2.setDavez(true);
			this.jogador1.setDavez(false);
		}
		
		this.iniciado = true;
		this.jogador1.setNome(logicaInterfaceNetGames.getNome1());
		this.jogador2.setNome(logicaInterfaceNetGames.getNome2());
		// ATUALIZAÇÕES DE TEXTOS DE NOMES E INTERFACE
		atualizaInterface(jogador1);
		atualizaInterface(jogador2);
		// ATUALIZA PAINEL
		if (posicao == 1) {
			this.jogador1.setApostador(false);
			this.jogador2.setApostador(true);
			logicaDaInterfaceAtualizaPaineis.painelJogador1(); // MUDA O PAINEL DE ACORDO COM O JOGADOR
		}
		else {
			this.jogador2.setApostador(true);
			logicaDaInterfaceAtualizaPaineis.painelJogador2(); // MUDA O PAINEL DE ACORDO COM O JOGADOR
		}
	}
	
	/**
	 * Whatever player is passed, both score labels are refreshed at the end. A Jogador that is
	 * neither player, like a fresh one from verificaVencedor, still updates both scores.
	 */
	public void atualizaInterface(Jogador jogador) {
		if (jogador == this.jogador1) {
			logicaDaInterfaceAtualizaPaineis.exibeNome1(jogador1.getNome());
			logicaDaInterfaceAtualizaPaineis.exibePontosJogador1(jogador1.getPontos());
		}
		else if (jogador == this.jogador2) {
			logicaDaInterfaceAtualizaPaineis.exibeNome2(jogador2.getNome());
			logicaDaInterfaceAtualizaPaineis.exibePontosJogador2(jogador2.getPontos());;
		}
		logicaDaInterfaceAtualizaPaineis.exibePontosJogador1(jogador1.getPontos()); //ATUALIZA A INTERFACE DOS PONTOS DA PARTIDA
		logicaDaInterfaceAtualizaPaineis.exibePontosJogador2(jogador2.getPontos()); //ATUALIZA A INTERFACE DOS PONTOS DA PARTIDA
	}
	
	/**
	 * Método para distribuir as cartas a todos os jogadores
	 * Controla as jogadas de cada um, enviando a jogada via Lance
	 */
	public void distribuirCartas(){
			// Only the player holding the turn can deal. The turn moves to jogador2 before the
			// cards are sent, so the receiver, seeing jogador 1 in the Lance, hands the turn to
			// its own jogador2.
			if (this.isIniciado()) {
				if (this.jogador1.isDavez()) {
					List<Carta> lista4Cartas = getQuatroCartas();
					jogador2.setDavez(true); //O jogador a receber as cartas agora joga
					jogador1.setDavez(false); //Jogador que distribuiu as cartas não joga mais
					// cartasDistribuidas is set and the deal button is disabled only when the send
					// succeeds. A null hand from getQuatroCartas counts as a failed send.
					if (enviaCartas(lista4Cartas)) { // Em caso de envio bem sucedido, a logica recebe a mensagem de confirmação de envio
						this.cartasDistribuidas = true;
						logicaDaInterfaceAtualizaPaineis.disableDistribuirCarta();
					}
				}
				else {
					logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você não pode distribuir.");
				}
			}
			else {
				logicaDaInterfaceAtualizaPaineis.exibeMensagem("Inicie a Partida"); //enquanto a partida não estiver iniciada
			}
	}
	
	
	/**
	 * Returns null when fewer than 4 cards remain in the deck. Otherwise the returned cards are
	 * removed from the deck.
	 */
	public List<Carta> getQuatroCartas(){
		List<Carta> quatro = null;
		if (this.cartas.size() >= 4) {
			quatro = new LinkedList<Carta>();
			for (int i = 0; i < 4; i++) {
				Carta c = this.cartas.get(i);
				quatro.add(c);
				this.cartas.remove(i);
			}
		}
		else quatro = null;
		// indice vai mudar de acordo com as cartas restantes do baralho
		index = this.cartas.size();
		return quatro;
	}
	
	
	/**
	 * Splits the four cards by position: even positions go to jogador2 and odd positions to
	 * jogador1. For example, [a,b,c,d] gives jogador2 a and c, and jogador1 b and d.
	 */
	private boolean enviaCartas(List<Carta> quatro) {
		boolean enviou = false;
		if (quatro != null) {
			List<Carta> cartasJogador1 = new LinkedList<Carta>();
			List<Carta> cartasJogador2 = new LinkedList<Carta>();
			Carta c = null;
			int i;
			// separa as cartas dos jogadores 1 e 2
			for (i = 0; i < 4; i++, i++) {
				c = quatro.get(i);
				cartasJogador2.add(c);
				c = quatro.get(i+1);
				cartasJogador1.add(c);
			}
			this.jogador1.setMao(cartasJogador1); // setando as cartas para o jogador 1
			this.jogador2.setMao(cartasJogador2); // setando as cartas para o jogador 2
			logicaDaInterfaceAtualizaPaineis.exibeCartasJogador1(this.jogador1.getMao());

			
			// The Lance carries both hands and marks jogador 1 as the sender, so the receiving
			// side knows whose turn ends.
			Lance lance = new Lance(); //cria-se um objeto lance para definir qual vai ser as jogadas dos jogadores (distribuir cartas, apostar...)
			lance.setMao2(jogador2.getMao()); //atualizando a mão do jogador 2 e setando a jogada
			lance.setMao1(jogador1.getMao());//atualizando a mão do jogador 1 e setando a jogada
			lance.setJogador(1);
			enviou = this.logicaInterfaceNetGames.enviaJogada(lance); // a mensagem de jogada enviada
		}
		return enviou; // método retorna a mensagem de envio (verdadeiro ou falso)
	}
	
	// recebe uma jogada
	public void recebeJogada(Lance lance) {
		// Any incoming Lance marks the cards as dealt, so the receiver passes the
		// cartasDistribuidas checks in apostar and solicitarCarta.
		cartasDistribuidas = true;
		logicaDaInterfaceAtualizaPaineis.destravarPainel(lance.getVencedor());  //desbloqueia os paineis apenas se não houver um vencedor (!"")
		// An empty vencedor means the round is still running. A named vencedor only shows the
		// winner and leaves turns and hands untouched.
		if (lance.getVencedor().equals("")) { //Enquanto não há um vencedor (ou seja, vai verificando as mudanças)
			// PASSA A VEZ DO JOGADOR
			if (lance.getJogador() == 1) { //jogador 1 envia a mensagem. O jogador 1 não joga mais
				this.jogador1.setDavez(false);
				this.jogador2.setDavez(true);
			}
			else if (lance.getJogador() == 2) { //jogador 2 envia a mensagem. O jogador 2 não joga mais
				this.jogador2.setDavez(false);
				this.jogador1.setDavez(true);
			}
			// a jogada desse cara
			if (jogador2.isDavez()) { //Se for a vez do jogador 2
				// Zero points means this Lance is a deal or a card request, not a bet. Any
				// non-zero value marks the round as bet, so no further bet is accepted.
				if (lance.getPontos() == 0) { // se não tiver uma aposta feita, ou seja, se o jogador puder solicitar mais cartas
					// The hands are replaced only when mao1 holds at least 2 cards. Otherwise the
					// current hands stay as they are.
					if (lance.getMao1().size() >= 2) { //a mao 1 recebe uma carta então todas as cartas são mudadas
						jogador2.setMao(lance.getMao2()); //jogador 2 joga a mão 2 (agora com uma carta a mais)
						jogador1.setMao(lance.getMao1());
					}
					logicaDaInterfaceAtualizaPaineis.exibeCartasJogador2(jogador2.getMao());
				}
				else { //se houver aposta feita, o jogador muda sua jogada agora para aposta, e apostado (boolean) é verdadeiro
					apostado = true;
					logicaDaInterfaceAtualizaPaineis.exibeMensagem("Aposta realizada!");
				}
			}
			else { // Se for chegado o momento do jogador 1, atualiza as cartas dele também.
				jogador2.setMao(lance.getMao2());
				jogador1.setMao(lance.getMao1());
				logicaDaInterfaceAtualizaPaineis.exibeCartasJogador1(jogador1.getMao());
			}
			//Exibe mensagem na tela
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Sua vez!");
		}else{
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("O vencedor é: " + lance.getVencedor());
		}
	}
	
	/**
	 * Método chamado pela interface, para apostar pontos
	 * @param pontos valor da aposta
	 */
	public void apostar(int pontos) {
		// SÓ PODE APOSTAR SE:
		// FOR A SUA VEZ
		// JOGO TIVER INICIADO(TODOS DEVEM ESTAR CONECTADOS)
		// CARTAS TIVEREM SIDO DISTRIBUÍDAS
		if (jogador2.isDavez()) {
			if (iniciado) {
				if (cartasDistribuidas) {
					if (!apostado) { // SE NÃO TIVER APOSTADO AINDA NAQUELA
						// apostado becomes true only when the send succeeds. A failed send leaves
						// it false, but the turn has already moved in realizarAposta.
						boolean apostaRealizada = realizarAposta(pontos); // ENVIA UMA MENSAGEM PELA INTERFACE
						if (apostaRealizada) { // SE ENVIAR A MENSAGEM, O LANCE GANHA UMA APOSTA
							logicaDaInterfaceAtualizaPaineis.exibeMensagem("Aposta realizada");
							apostado = true;
						}
						else { //SE A MENSAGEM NÃO FOR ENVIADA, MOSTRA UMA MENSAGEM
							logicaDaInterfaceAtualizaPaineis.exibeMensagem("Aposta já realizada!!");
						}
					}
					else { // SE JÁ TIVER APOSTADO, HÁ ALGUM ERRO
						logicaDaInterfaceAtualizaPaineis.exibeMensagem("Erro ao apostar");
					}
				}
				else {
					logicaDaInterfaceAtualizaPaineis.exibeMensagem("Cartas não distribuidas");
				}
			}
			else {
				logicaDaInterfaceAtualizaPaineis.exibeMensagem("Inicie a Partida!");
			}
		}
		else {
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você não está na vez!");
		}
	}
	
	// ENVIA UM LANCE POR MEIO DA INTERFACE
	private boolean realizarAposta(int pontos) {
		Lance lance = new Lance();
		lance.setApostado(true); // SETA O LANCE COMO APOSTA
		lance.setPontos(pontos);
		// The turn moves to jogador1 before sending, so this side waits for the reply whether or
		// not the send succeeds.
		jogador2.setDavez(false); // PASSA A VEZ PARA ESPERAR RECEBER MENSAGEM
		jogador1.setDavez(true);
		return this.logicaInterfaceNetGames.enviaJogada(lance);
	}
	
	public Jogador verificaVencedor() {
		int contadorDeAsJogador1 = 0;
		int contadorDeAsJogador2 = 0;
		Jogador vencedor = new Jogador();
		// A winner is only computed after a bet. Without one, a dialog is shown and null is
		// returned with nothing sent.
		if (apostado) {
			Carta carta;
			int somaJogador1 = 0;
			int somaJogador2 = 0;
			for (int i = 0; i < jogador1.getMao().size(); i++) {
				carta = jogador1.getMao().get(i);
				if (carta != null) {
					somaJogador1 += carta.getNumero();
				}
				if (carta.getNumero() == 1) contadorDeAsJogador1++;
			}
			// Only the last digit of the sum counts. For example, 7 + 8 = 15 scores 5, and 9 + 1 =
			// 10 scores 0.
			if (somaJogador1 > 9) { somaJogador1 = somaJogador1 % 10; }
			
			for (int i = 0; i < jogador2.getMao().size(); i++) {
				carta = jogador2.getMao().get(i);
				if (carta != null) {
					somaJogador2 += carta.getNumero();
				}
				if (carta.getNumero() == 1) contadorDeAsJogador2++;
			}
			if (somaJogador2 > 9) { somaJogador2 = somaJogador2 % 10; }
			
			// para ganhar uma rodada, o jogador deve ter mais pontos que o outro
			// ou, em caso de empate, possuir mais Ases.
			if (somaJogador1 > somaJogador2) vencedor = jogador1;
			else if (somaJogador1 == somaJogador2 && contadorDeAsJogador1 > contadorDeAsJogador2) vencedor = jogador1;
			else if (somaJogador1 == somaJogador2 && contadorDeAsJogador1 < contadorDeAsJogador2) vencedor = jogador2;
			else if (somaJogador1 == somaJogador2 && contadorDeAsJogador1 == contadorDeAsJogador2) vencedor = jogador1;
			else if (somaJogador1 < somaJogador2) vencedor = jogador2;
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Pontos jogador 1: " + somaJogador1 + "\nPontos jogador 2: " + somaJogador2);
			atualizaInterface(vencedor);
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("O vencedor é: " + vencedor.getNome());
			// This Lance carries only the winner's name. The receiver shows it, and
			// destravarPainel leaves its buttons as they are.
			Lance lance = new Lance();
			lance.setVencedor(vencedor.getNome());
			this.logicaInterfaceNetGames.enviaJogada(lance);
		} else {
			JOptionPane.showMessageDialog(null , "Não há aposta!");
			return null;
		}

		return vencedor;
	}
	

	// qual jogador esta pedindo a carta?
    public boolean solicitarCarta(){
    	if (iniciado) {
    		if (cartasDistribuidas) {
    			solicitou = true;// chegou uma mensagem de solicitacao
        		// A hand is capped at 3 cards for whoever holds the turn. This is the only path
        		// that returns false; the not-started and not-dealt paths still return true.
        		if(this.jogador2.isDavez() && this.jogador2.getMao().size() == 3){// verifica se o jogador 2 ja tem 3 cartas
        			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você não pode solicitar mais cartas");
        			return false; // nao segue a operacao de distribuicao
        		}
        		else if(this.jogador1.isDavez() && this.jogador1.getMao().size() == 3){// verifica se o jogador 1 ja tem 3 cartas
        			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Você não pode solicitar mais cartas");
        			return false; // nao segue a operacao de distribuicao
        		}
        		// The top card comes off the front of the deck, so at least one card must remain.
        		Carta c = this.cartas.get(0);//retira uma carta
        		cartas.remove(0);
        		if(this.jogador2.isDavez()){//verifica se é a vez do jogador 2 e envia a carta dada
        			distribuiCartaJogador2(c);
            		
        		}
        		else if(this.jogador1.isDavez()){//verifica se é a vez do jogador 1 e envia a carta dada
        			distribuiCartaJogador1(c);
        		}
            	
    		}
    		else {
    			logicaDaInterfaceAtualizaPaineis.exibeMensagem("OPA! Cartas não distribuídas!");
    		}
    	}
    	else {
			logicaDaInterfaceAtualizaPaineis.exibeMensagem("Inicie a Partida");
    	}
    	return true;
    }

	/**
	 * Método para quando jogador1 pedir uma carta
	 * @param c carta retirada do baralho
	 */
	private void distribuiCartaJogador1(Carta c) {
		// The card is added to the existing hand list in place. The Lance then sends both hands
		// with sender 1, so the receiver hands the turn to its jogador2.
		jogador1.getMao().add(c);//adiciona a carta na mão do jogador 1
		jogador1.setMao(jogador1.getMao());//e seta a carta no jogador 1
        	 // é necessário criar uma mensagem dat ipo Lance para enviar com a nova carta da mãp
		Lance lance = new Lance();
		lance.setMao1(jogador1.getMao()); // setando a nova mão do jogador 1, que possui uma carta nova
		lance.setMao2(jogador2.getMao()); // setando a mão atual do jogador 2
		lance.setJogador(1);
		jogador1.setDavez(false); // configura a vez do jogador
		jogador2.setDavez(true); // configura a vez do jogador
		logicaDaInterfaceAtualizaPaineis.disableSolicitarCarta(); // depois de solicitar uma carta, o botão de solicitar fica desativado
		this.logicaInterfaceNetGames.enviaJogada(lance); //envia a jogada para a interface
    	logicaDaInterfaceAtualizaPaineis.exibeCartasJogador1(jogador1.getMao()); // atualiza a mão do jogador
	}

	/**
	 * Método para quando jogador2 pedir uma carta
	 * @param c carta retirada do baralho
	 */
	private void distribuiCartaJogador2(Carta c){
		jogador2.getMao().add(c);
		jogador2.setMao(jogador2.getMao());
   	 // é necessário criar uma mensagem dat ipo Lance para enviar com a nova carta da mãp
		Lance lance = new Lance();
		lance.setMao2(jogador2.getMao()); // setando a nova mão do jogador 2
		lance.setMao1(jogador1.getMao()); // setando a mão atual do jogador 1
		// Sender 2 makes the receiver give the turn back to its jogador1, matching the local turn
		// change below.
		lance.setJogador(2);
		jogador1.setDavez(true); // configura a vez do jogador
		jogador2.setDavez(false); // configura a vez do jogador
		this.logicaInterfaceNetGames.enviaJogada(lance);
		logicaDaInterfaceAtualizaPaineis.disableSolicitarCarta(); // depois de solicitar uma carta, o botão de solicitar fica desativado
		logicaDaInterfaceAtualizaPaineis.exibeCartasJogador2(jogador2.getMao());
	}
	
	public void mostraMensagem(String msg){
		logicaDaInterfaceAtualizaPaineis.exibeMensagem(msg);
	}
	//SETTERS AND GETTERS
	public LogicaDaInterfaceAuxiliar getLogicaDaInterfaceAtualizaPaineis() {
		return logicaDaInterfaceAtualizaPaineis;
	}

	public void setLogicaDaInterfaceAtualizaPaineis(LogicaDaInterfaceAuxiliar logicaDaInterfaceAtualizaPaineis) {
		this.logicaDaInterfaceAtualizaPaineis = logicaDaInterfaceAtualizaPaineis;
	}

	public LogicaInterfaceNetGames getLogicaInterfaceNetGames() {
		return logicaInterfaceNetGames;
	}

	public void setLogicaInterfaceNetGames(LogicaInterfaceNetGames logicaInterfaceNetGames) {
		this.logicaInterfaceNetGames = logicaInterfaceNetGames;
	}

	public GerarBaralho getGerarBaralho() {
		return gerarBaralho;
	}

	public void setGerarBaralho(GerarBaralho gerarBaralho) {
		this.gerarBaralho = gerarBaralho;
	}

	public Jogador getJogador1() {
		return jogador1;
	}

	public void setJogador1(Jogador jogador1) {
		this.jogador1 = jogador1;
	}

	public Jogador getJogador2() {
		return jogador2;
	}

	public void setJogador2(Jogador jogador2) {
		this.jogador2 = jogador2;
	}

	public List<Carta> getCartas() {
		return cartas;
	}

	public void setCartas(List<Carta> cartas) {
		this.cartas = cartas;
	}

	public boolean isConectado() {
		return conectado;
	}

	public void setConectado(boolean conectado) {
		this.conectado = conectado;
	}

	public boolean isIniciado() {
		return iniciado;
	}

	public void setIniciado(boolean iniciado) {
		this.iniciado = iniciado;
	}

	public boolean isApostado() {
		return apostado;
	}

	public void setApostado(boolean apostado) {
		this.apostado = apostado;
	}

	public boolean isSolicitou() {
		return solicitou;
	}

	public void setSolicitou(boolean solicitou) {
		this.solicitou = solicitou;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getValorApostado() {
		return valorApostado;
	}

	public void setValorApostado(int valorApostado) {
		this.valorApostado = valorApostado;
	}
	
}
