package Eu.garredor.aps.logica;

import javax.imageio.IIOException;

/**
 *
 * Classe Responsável por delegar para a classe principal responsável por rodar o jogo, as funções em geral que a parte da interface delega.
 * A interface comunica-se diretamente com quem está jogando o jogo(apenas a interface e a classe responsável por jogo).
 */
public class LogicaDaInterface {
    private Jogo jogo;
    public LogicaDaInterface(Jogo jogo) throws IIOException {
        this.jogo = jogo;
    }

    public void conectar(String ipservidor, String nome){
        this.jogo.conectar(ipservidor, nome);
    }
    public void desconectar(){
        this.jogo.desconectar();
    }
    public void iniciarPartida() {
        this.jogo.iniciarPartida();
    }
    public void distribuirCartas(){
        jogo.distribuirCartas();
    }
    public void apostar(int pontos){
        jogo.apostar(pontos);
    }
    public String informaVencedor(String vencedor){
        return vencedor;
    }
    public void solicitaCarta(){
        jogo.solicitarCarta();
    }
}
