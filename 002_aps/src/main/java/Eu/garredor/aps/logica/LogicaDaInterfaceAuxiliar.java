/*
 * Passes game-logic updates on to the main panel. Jogo calls these methods to show messages,
 * names, points and hands, and to show, hide, enable or disable the panel's buttons. The class
 * holds only the PainelPrincipal given at construction and keeps no game state of its own, so each
 * call reads or writes the panel's widgets directly.
 */
package Eu.garredor.aps.logica;

import Eu.garredor.aps.igu.painel.PainelPrincipal;

import java.util.List;

import javax.imageio.IIOException;

public class LogicaDaInterfaceAuxiliar {
    private PainelPrincipal painelPrincipal;
    public LogicaDaInterfaceAuxiliar(PainelPrincipal painelPrincipal) throws IIOException {
        this.painelPrincipal = painelPrincipal;
    }

    //MENSAGENS PARA INTERAGIR COM A INTERFACE
    public void exibePontos(int p1, int p2) {
        this.exibePontosJogador1(p1);
        this.exibePontosJogador2(p2);
    }
    public void exibePontosJogador1(int p1) {
        painelPrincipal.atualizaPontosJ1(p1);
    }
    public void exibePontosJogador2(int p2) {
        painelPrincipal.atualizaPontosJ2(p2);
    }
    public void exibeCartas(List<Carta> m1, List<Carta> m2){
        painelPrincipal.atualizaCartasJlabel1(m1);
        painelPrincipal.atualizaCartasJlabel2(m2);
    }
    public boolean solicitaCarta() {
        return painelPrincipal.soliciteCarta();
    }

    public void exibeMensagem(String msg){
        painelPrincipal.mostraMensagem(msg);
    }
    public void exibeCartasJogador1(List<Carta> m1) {
        painelPrincipal.atualizaCartasJlabel1(m1);
    }

    public void exibeCartasJogador2(List<Carta> m2){
        painelPrincipal.atualizaCartasJlabel2(m2);
    }
    public void exibeNome1(String nome1) {
        painelPrincipal.atualizaNomeJogador1(nome1);
    }

    public void exibeNome2(String nome2) {
        painelPrincipal.atualizaNome2(nome2);
    }

    /**
     * Adds pontos to the number shown in the player-1 points label and floors the result at zero,
     * e.g. label "5" with pontos -8 gives -3, which is stored as "0"; Integer.parseInt throws
     * NumberFormatException if the label text is not an integer.
     */
    public void setPontosJogadorPerdedor(int pontos) {
        String pontuacaoAnterior = painelPrincipal.getLabelPontosJogador1().getText();
        int totalDePontos = Integer.parseInt(pontuacaoAnterior);
        totalDePontos += pontos;
        if (totalDePontos < 0) totalDePontos = 0;
        String value = String.valueOf(totalDePontos);
        painelPrincipal.getLabelPontosJogador1().setText(value);
    }

    /**
     * Same label update as above but with no floor, so a negative sum is written as is.
     */
    public void setPontosJogadorVencedor(int pontos) {
        String pontuacaoAnterior = painelPrincipal.getLabelPontosJogador1().getText();
        int totalDePontos = Integer.parseInt(pontuacaoAnterior);
        totalDePontos += pontos;
        String value = String.valueOf(totalDePontos);
        painelPrincipal.getLabelPontosJogador1().setText(value);
    }

    //TIRAR OU COLOCAR ELEMENTOS DE ACORDO COM O JOGADOR
    public void painelJogador1() {
        painelPrincipal.getBotaoDistribuirCarta().setVisible(true);
        painelPrincipal.getBotaoApostar().setVisible(false);
        painelPrincipal.getComboBoxValorAposta().setVisible(false);
    }
    public void painelJogador2() {
        painelPrincipal.getBotaoDistribuirCarta().setVisible(false);
        painelPrincipal.getBotaoApostar().setVisible(true);
        painelPrincipal.getComboBoxValorAposta().setVisible(true);
    }
    public void disableSolicitarCarta() {painelPrincipal.getBotaoSolicitarCarta().setEnabled(false);}
    public void disableApostar() {painelPrincipal.getBotaoApostar().setEnabled(false);}
    public void disableDistribuirCarta() {painelPrincipal.getBotaoDistribuirCarta().setEnabled(false);}
    /**
     * Jogo.recebeJogada passes the received winner name here; only an empty name re-enables all
     * four buttons, any other value leaves them as they are.
     */
    public void destravarPainel(String vencedor) {
        if (vencedor.equals("")) {
            painelPrincipal.getBotaoApostar().setEnabled(true);
            painelPrincipal.getBotaoVerificarVencedor().setEnabled(true);
            painelPrincipal.getBotaoDistribuirCarta().setEnabled(true);
            painelPrincipal.getBotaoSolicitarCarta().setEnabled(true);
        }
    }
}
