/*
 * Game table for two players. It shows each player's name, points and up to three card images, a
 * bet value selector, four action buttons and a read-only message log. The constructor links the
 * objects together: an update logic that points back at this panel, a Jogo that is given that
 * update logic, and a start-game logic that drives the Jogo. Button clicks go to the start-game
 * logic, except the winner check, which calls Jogo directly. The public atualiza* and
 * mostraMensagem methods let the game push new names, points, cards and messages back onto the
 * screen.
 */
package Eu.garredor.aps.igu.painel;

import Eu.garredor.aps.logica.Carta;
import Eu.garredor.aps.logica.Jogo;
import Eu.garredor.aps.logica.LogicaDaInterfaceAtualizaPaineis;
import Eu.garredor.aps.logica.LogicaDaInterfaceIniciaJogo;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.imageio.IIOException;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class PainelPrincipal extends JPanel implements ActionListener {

	private LogicaDaInterfaceAtualizaPaineis logicaInterfaceAtualizaPaineis;
	private Jogo jogo;
	private LogicaDaInterfaceIniciaJogo logicaDaInterfaceIniciaJogo;

	private Container container;
	private JButton botaoDistribuirCarta;
	private JButton botaoSolicitarCarta;
	private JButton botaoVerificarVencedor;
	private JButton botaoApostar;

	private JLabel labelJogador1;
	private JLabel labelPontosJogador1;
	private JLabel labelCarta1Jogador1;
	private JLabel labelCarta2Jogador1;
	private JLabel labelCarta3Jogador1;
	/**
	 * Holds the bet values offered to the player: 2, 3 and 5.
	 */
	private JComboBox<Integer> comboBoxValorAposta;
	private JLabel espaco;
	private JLabel labelJogador2;
	private JLabel labelPontosJogador2;
	private JLabel labelCarta1Jogador2;
	private JLabel labelCarta2Jogador2;
	private JLabel labelCarta3Jogador2; 
	private JTextArea mensagem;
	private JScrollPane scrollPane;
	
	/**
	 * The logic objects are created before any component. definaComponentes must run before
	 * posicioneComponentes, because the layout adds the component fields and would otherwise get
	 * nulls.
	 */
	public PainelPrincipal() throws IIOException {
		this.logicaInterfaceAtualizaPaineis = new LogicaDaInterfaceAtualizaPaineis(this);
		this.jogo = new Jogo(logicaInterfaceAtualizaPaineis);
		this.logicaDaInterfaceIniciaJogo = new LogicaDaInterfaceIniciaJogo(jogo);
		
		this.setPreferredSize(new Dimension(1280, 800));
		definaComponentes();
		definaAparencia();
		posicioneComponentes();
	}

	private void definaAparencia() {
		TitledBorder borda = BorderFactory.createTitledBorder(
				BorderFactory.createLineBorder(Color.YELLOW, 3), "Nove");
		borda.setTitleColor(Color.BLUE);
		this.setBorder(borda);
		this.setOpaque(true);
		this.setBackground(Color.GREEN);
	}

	private void definaComponentes() {
		// Blank label used only as a horizontal and vertical spacer between columns and rows.
		espaco = new JLabel("      ");
		labelJogador1 = new JLabel("Jogador 1");
		// Both point labels start at "20" until atualizaPontosJ1 or atualizaPontosJ2 replaces the
		// text.
		labelPontosJogador1 = new JLabel("20");
		// getResource resolves traseira.jpg relative to this class's package. Every card slot
		// starts with this back image until atualizaCartasJlabel1 or atualizaCartasJlabel2 sets a
		// real card.
		labelCarta1Jogador1 = new JLabel(new ImageIcon(getClass().getResource( "traseira.jpg" )));
		labelCarta2Jogador1 = new JLabel(new ImageIcon(getClass().getResource( "traseira.jpg" )));
		labelCarta3Jogador1 = new JLabel(new ImageIcon(getClass().getResource( "traseira.jpg" )));

		labelJogador2 = new JLabel("Jogador 2");
		labelPontosJogador2 = new JLabel("20");
		comboBoxValorAposta = new JComboBox<Integer>();
		// The first item added becomes the selected one, so selecionePontos returns 2 until the
		// user picks another value.
		comboBoxValorAposta.addItem(2);
		comboBoxValorAposta.addItem(3);
		comboBoxValorAposta.addItem(5);
		comboBoxValorAposta.setPreferredSize(new Dimension(20, 10));
		labelCarta1Jogador2 = new JLabel(new ImageIcon(getClass().getResource( "traseira.jpg" )));
		labelCarta2Jogador2 = new JLabel(new ImageIcon(getClass().getResource( "traseira.jpg" )));
		labelCarta3Jogador2 = new JLabel(new ImageIcon(getClass().getResource( "traseira.jpg" )));
		
		botaoApostar = new JButton("APOSTAR");
		botaoApostar.setEnabled(true);
		botaoDistribuirCarta = new JButton("DISTRIBUIR CARTA");
		botaoDistribuirCarta.setEnabled(true);
		botaoSolicitarCarta = new JButton("SOLICITAR CARTA");
		botaoSolicitarCarta.setEnabled(true);
		botaoVerificarVencedor = new JButton("VERIFICAR VENCEDOR");
		botaoVerificarVencedor.setEnabled(true);
		mensagem = new JTextArea(50, 10);
		mensagem.setSize(100, 1);
		
		// The log area goes into the layout wrapped in this scroll pane, and its vertical bar
		// stays visible even when the log is short.
		scrollPane =new JScrollPane(mensagem);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		
		mensagem.setEditable(false);
		mensagem.setBounds(5, 450, 200, 295);
		// All four buttons share this panel as listener. No action command is set, so each button
		// reports its own label text, which actionPerformed compares against.
		botaoApostar.addActionListener(this);
		botaoDistribuirCarta.addActionListener(this);
		botaoSolicitarCarta.addActionListener(this);
		botaoVerificarVencedor.addActionListener(this);
	}
	
	
	/**
	 * Changes only the label text; callers decide when a new name arrives.
	 */
	public void atualizaNomeJogador1(String nomeJogador1) {
		labelJogador1.setText(nomeJogador1);
		this.repaint();
		
	}
	/**
	 * The int is turned into text by concatenation, for example 15 becomes "15".
	 */
	public void atualizaPontosJ1(int pontosJogador1) {
		labelPontosJogador1.setText("" + pontosJogador1);
		this.repaint();
		
	}
	
	/**
	 * Fills the card slots in list order. A list of 2 updates slots 1 and 2 and leaves slot 3 with
	 * its previous image, and an empty list changes nothing. The third slot is updated only when
	 * the list has exactly 3 cards, so with 4 or more it keeps its old image.
	 */
	public void atualizaCartasJlabel1(List<Carta> cartasJogador1){
		if(cartasJogador1.size() >= 1){
			labelCarta1Jogador1.setIcon(new ImageIcon(cartasJogador1.get(0).getImagem()));
		}
		if(cartasJogador1.size() >= 2){
			labelCarta2Jogador1.setIcon(new ImageIcon(cartasJogador1.get(1).getImagem()));
		}
		if(cartasJogador1.size() == 3){
			labelCarta3Jogador1.setIcon(new ImageIcon(cartasJogador1.get(2).getImagem()));
		}
	}

	public void atualizaNome2(String nomeJogador2) {
		labelJogador2.setText(nomeJogador2);
		this.repaint();
		
	}
	public void atualizaPontosJ2(int pontosJogador2) {
		labelPontosJogador2.setText("" + pontosJogador2);
		this.repaint();
		
	}
	/**
	 * Works like atualizaCartasJlabel1, but for the second player's three slots.
	 */
	public void atualizaCartasJlabel2(List<Carta> cartasJogador2) {
		if(cartasJogador2.size() >= 1){
			labelCarta1Jogador2.setIcon(new ImageIcon(cartasJogador2.get(0).getImagem()));
		}
		if(cartasJogador2.size() >= 2){
			labelCarta2Jogador2.setIcon(new ImageIcon(cartasJogador2.get(1).getImagem()));
		}
		if(cartasJogador2.size() == 3){
			labelCarta3Jogador2.setIcon(new ImageIcon(cartasJogador2.get(2).getImagem()));
		}
		
	}
	

	/**
	 * GroupLayout needs every component to appear in both the horizontal and the vertical group; a
	 * component left out of either one raises IllegalStateException when the panel is laid out.
	 */
	private void posicioneComponentes() {
		GroupLayout groupLayaut = new GroupLayout(this);
		// No automatic gap against the panel border, so the outer components sit right at the
		// titled border.
		groupLayaut
				.setAutoCreateContainerGaps(false);
		// Automatic gaps are kept between neighbouring components, in addition to the espaco
		// spacers.
		groupLayaut.setAutoCreateGaps(true);

		this.setLayout(groupLayaut);

		// Columns from left to right: the names, three action buttons and log, then points, then
		// card 1, card 2 and card 3 of both players, then the bet selector with APOSTAR, with a
		// spacer between columns. The log's maximum width is PREFERRED_SIZE, so it stays at its
		// 200 preferred width and does not stretch.
		groupLayaut.setHorizontalGroup(groupLayaut.createSequentialGroup()
				.addGroup(
						groupLayaut
								.createParallelGroup(Alignment.LEADING)
								.addComponent(labelJogador1)
								.addComponent(botaoDistribuirCarta)
								.addComponent(botaoSolicitarCarta)
								.addComponent(botaoVerificarVencedor)
								.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 200, GroupLayout.PREFERRED_SIZE)
								.addComponent(labelJogador2))
				.addGroup(groupLayaut.createParallelGroup(Alignment.LEADING).addComponent(espaco))
				
				.addGroup(groupLayaut
								.createParallelGroup(Alignment.LEADING)
								.addComponent(labelPontosJogador1)
								.addComponent(labelPontosJogador2))
				
				.addGroup(groupLayaut.createParallelGroup(Alignment.LEADING).addComponent(espaco))
				.addGroup(groupLayaut
						.createParallelGroup(Alignment.LEADING)
						.addComponent(labelCarta1Jogador1)
						.addComponent(labelCarta1Jogador2))
				
				.addGroup(groupLayaut.createParallelGroup(Alignment.LEADING).addComponent(espaco))
				
				.addGroup(
						groupLayaut
								.createParallelGroup(Alignment.LEADING)
								.addComponent(labelCarta2Jogador1)
								.addComponent(labelCarta2Jogador2))

				.addGroup(groupLayaut.createParallelGroup(Alignment.LEADING).addComponent(espaco))
				
				.addGroup(groupLayaut
								.createParallelGroup(Alignment.LEADING).addComponent(labelCarta3Jogador1)
								.addComponent(labelCarta3Jogador2))
				.addGroup(groupLayaut.createParallelGroup(Alignment.LEADING).addComponent(espaco))
				.addGroup(groupLayaut
						.createParallelGroup(Alignment.LEADING)
						.addComponent(comboBoxValorAposta)
						.addComponent(botaoApostar)));
						

		// Rows from top to bottom: player 1 name and points, a spacer, player 1 cards, DISTRIBUIR
		// CARTA, player 2 name and points, SOLICITAR CARTA with the bet selector, player 2 cards
		// beside APOSTAR and VERIFICAR VENCEDOR, then the log. BASELINE lines up the text
		// baselines within each row.
		groupLayaut.setVerticalGroup(groupLayaut.createSequentialGroup()
				.addGroup(
						groupLayaut
								.createParallelGroup(Alignment.BASELINE)
								.addComponent(labelJogador1)
								.addComponent(labelPontosJogador1))
				.addGroup(groupLayaut.createParallelGroup(Alignment.LEADING).addComponent(espaco))
				.addGroup(
						groupLayaut
								.createParallelGroup(Alignment.BASELINE)
								.addComponent(labelCarta1Jogador1)
								.addComponent(labelCarta2Jogador1)
								.addComponent(labelCarta3Jogador1))
				
				.addGroup(groupLayaut.createParallelGroup(Alignment.BASELINE).addComponent(botaoDistribuirCarta))
				
				.addGroup(groupLayaut.createParallelGroup(Alignment.BASELINE)
								.addComponent(labelJogador2)
								.addComponent(labelPontosJogador2))
				.addGroup(groupLayaut.createParallelGroup(Alignment.BASELINE)
						.addComponent(botaoSolicitarCarta)
						.addComponent(comboBoxValorAposta))
				.addGroup(
						groupLayaut.createParallelGroup(Alignment.BASELINE)
								.addComponent(labelCarta1Jogador2)
								.addComponent(labelCarta2Jogador2)
								.addComponent(labelCarta3Jogador2)
								.addComponent(botaoApostar)
								.addComponent(botaoVerificarVencedor))
				.addComponent(scrollPane));
		
	}

	private int selecionePontos() {
		// The cast unboxes the selected Integer; the combo always has one of its three values
		// selected, so the result is 2, 3 or 5.
		return (Integer) comboBoxValorAposta.getSelectedItem();
	}

	public boolean soliciteCarta() {
		return true;
	}

	
	public void mostraMensagem(String msg){
		// Each message is added as its own line at the end of the log.
		mensagem.append(msg+"\n");
	}

	/**
	 * Connecting, disconnecting and starting a match go straight to the start-game logic; Janela
	 * and the connect dialog reach the game through these methods.
	 */
	public void conectar(String ipservidor, String nome) {
		logicaDaInterfaceIniciaJogo.conectar(ipservidor, nome);
	}

	public void desconectar() {
		logicaDaInterfaceIniciaJogo.desconectar();
	}

	public void iniciarPartida() {
		logicaDaInterfaceIniciaJogo.iniciarPartida();
	}

	/**
	 * Dispatch works by comparing the clicked button's label text, so renaming a button also needs
	 * the matching string changed here. The winner check goes directly to Jogo rather than through
	 * the start-game logic.
	 */
	public void actionPerformed(ActionEvent e) {
		String op = e.getActionCommand();
		if(op.equals("DISTRIBUIR CARTA")){
			logicaDaInterfaceIniciaJogo.distribuirCartas();
		}else if(op.equals("APOSTAR")){
			// The bet sent is whatever value the combo shows at the moment of the click.
			logicaDaInterfaceIniciaJogo.apostar(selecionePontos());
		}else if(op.equals("SOLICITAR CARTA")){
			logicaDaInterfaceIniciaJogo.solicitaCarta();
		}else if(op.equals("VERIFICAR VENCEDOR")){
			jogo.verificaVencedor();
		}
	}


	public LogicaDaInterfaceAtualizaPaineis getLogicaInterfaceAtualizaPaineis() {
		return logicaInterfaceAtualizaPaineis;
	}

	public void setLogicaInterfaceAtualizaPaineis(
			LogicaDaInterfaceAtualizaPaineis logicaInterfaceAtualizaPaineis) {
		this.logicaInterfaceAtualizaPaineis = logicaInterfaceAtualizaPaineis;
	}

	public Jogo getJogo() {
		return jogo;
	}

	/**
	 * Replacing jogo here does not update the start-game logic, which keeps the Jogo it was built
	 * with.
	 */
	public void setJogo(Jogo jogo) {
		this.jogo = jogo;
	}

	public LogicaDaInterfaceIniciaJogo getLogicaDaInterfaceIniciaJogo() {
		return logicaDaInterfaceIniciaJogo;
	}

	public void setLogicaDaInterfaceIniciaJogo(
			LogicaDaInterfaceIniciaJogo logicaDaInterfaceIniciaJogo) {
		this.logicaDaInterfaceIniciaJogo = logicaDaInterfaceIniciaJogo;
	}

	public Container getContainer() {
		return container;
	}

	public void setContainer(Container container) {
		this.container = container;
	}

	public JButton getBotaoDistribuirCarta() {
		return botaoDistribuirCarta;
	}

	public void setBotaoDistribuirCarta(JButton botaoDistribuirCarta) {
		this.botaoDistribuirCarta = botaoDistribuirCarta;
	}

	public JButton getBotaoSolicitarCarta() {
		return botaoSolicitarCarta;
	}

	public void setBotaoSolicitarCarta(JButton botaoSolicitarCarta) {
		this.botaoSolicitarCarta = botaoSolicitarCarta;
	}

	public JButton getBotaoVerificarVencedor() {
		return botaoVerificarVencedor;
	}

	public void setBotaoVerificarVencedor(JButton botaoVerificarVencedor) {
		this.botaoVerificarVencedor = botaoVerificarVencedor;
	}

	public JLabel getLabelJogador1() {
		return labelJogador1;
	}

	/**
	 * Only the field is replaced. The label already placed by posicioneComponentes stays in the
	 * layout, so a new JLabel passed here is not displayed, and later calls to
	 * atualizaNomeJogador1 change the new, unseen label.
	 */
	public void setLabelJogador1(JLabel labelJogador1) {
		this.labelJogador1 = labelJogador1;
		this.repaint();
	}

	public JLabel getLabelPontosJogador1() {
		return labelPontosJogador1;
	}

	public void setLabelPontosJogador1(JLabel labelPontosJogador1) {
		this.labelPontosJogador1 = labelPontosJogador1;
		this.repaint();
	}

	public JLabel getLabelCarta1Jogador1() {
		return labelCarta1Jogador1;
	}

	public void setLabelCarta1Jogador1(JLabel labelCarta1Jogador1) {
		this.labelCarta1Jogador1 = labelCarta1Jogador1;
	}

	public JLabel getLabelCarta2Jogador1() {
		return labelCarta2Jogador1;
	}

	public void setLabelCarta2Jogador1(JLabel labelCarta2Jogador1) {
		this.labelCarta2Jogador1 = labelCarta2Jogador1;
	}

	public JLabel getLabelCarta3Jogador1() {
		return labelCarta3Jogador1;
	}

	public void setLabelCarta3Jogador1(JLabel labelCarta3Jogador1) {
		this.labelCarta3Jogador1 = labelCarta3Jogador1;
	}

	public JLabel getEspaco() {
		return espaco;
	}

	public void setEspaco(JLabel espaco) {
		this.espaco = espaco;
	}

	public JLabel getLabelJogador2() {
		return labelJogador2;
	}

	public void setLabelJogador2(JLabel labelJogador2) {
		this.labelJogador2 = labelJogador2;
	}

	public JLabel getLabelPontosJogador2() {
		return labelPontosJogador2;
	}

	public void setLabelPontosJogador2(JLabel labelPontosJogador2) {
		this.labelPontosJogador2 = labelPontosJogador2;
		this.repaint();
	}

	public JButton getBotaoApostar() {
		return botaoApostar;
	}

	public void setBotaoApostar(JButton botaoApostar) {
		this.botaoApostar = botaoApostar;
	}

	public JComboBox<Integer> getComboBoxValorAposta() {
		return comboBoxValorAposta;
	}

	/**
	 * As with the other component setters, the combo already in the layout stays on screen, while
	 * selecionePontos reads from the one passed here.
	 */
	public void setComboBoxValorAposta(JComboBox<Integer> comboBoxValorAposta) {
		this.comboBoxValorAposta = comboBoxValorAposta;
	}

	public JLabel getLabelCarta1Jogador2() {
		return labelCarta1Jogador2;
	}

	public void setLabelCarta1Jogador2(JLabel labelCarta1Jogador2) {
		this.labelCarta1Jogador2 = labelCarta1Jogador2;
	}

	public JLabel getLabelCarta2Jogador2() {
		return labelCarta2Jogador2;
	}

	public void setLabelCarta2Jogador2(JLabel labelCarta2Jogador2) {
		this.labelCarta2Jogador2 = labelCarta2Jogador2;
	}

	public JLabel getLabelCarta3Jogador2() {
		return labelCarta3Jogador2;
	}

	public void setLabelCarta3Jogador2(JLabel labelCarta3Jogador2) {
		this.labelCarta3Jogador2 = labelCarta3Jogador2;
	}

	
}
