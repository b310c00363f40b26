// Stand-in do NetGames (não é a biblioteca original): cliente que fala por TCP com o
// br.ufsc.inf.leobr.servidor.ServidorNetGames deste módulo e repassa aos ouvintes o que ele envia.
package br.ufsc.inf.leobr.cliente;

import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Proxy {

	/** Porta do servidor; a propriedade netgames.porta escolhe outra. */
	public static final int PORTA_PADRAO = 7070;

	private static Proxy instancia;

	private final List<OuvidorProxy> ouvintes = new CopyOnWriteArrayList<OuvidorProxy>();
	private Socket socket;
	private DataOutputStream saida;
	private volatile boolean jogando;
	private volatile String[] nomes = new String[0];

	public static synchronized Proxy getInstance() {
		if (instancia == null) {
			instancia = new Proxy();
		}
		return instancia;
	}

	public void addOuvinte(OuvidorProxy ouvinte) {
		ouvintes.add(ouvinte);
	}

	public synchronized void conectar(String servidor, String nome) throws JahConectadoException,
			NaoPossivelConectarException, ArquivoMultiplayerException {
		if (socket != null) {
			throw new JahConectadoException("Já está conectado");
		}
		Socket novo = new Socket();
		try {
			novo.connect(new InetSocketAddress(servidor, Integer.getInteger("netgames.porta", PORTA_PADRAO)), 5000);
			saida = new DataOutputStream(novo.getOutputStream());
			saida.writeUTF("CONECTAR");
			saida.writeUTF(nome);
			saida.flush();
		} catch (IOException e) {
			throw new NaoPossivelConectarException("Não foi possível conectar a " + servidor + ": " + e);
		}
		socket = novo;
		Thread escuta = new Thread(() -> escute(novo), "NetGames");
		escuta.setDaemon(true);
		escuta.start();
	}

	public synchronized void desconectar() throws NaoConectadoException {
		if (socket == null) {
			throw new NaoConectadoException("Não está conectado");
		}
		try {
			socket.close();
		} catch (IOException e) {
			// a conexão termina de qualquer forma
		}
		socket = null;
		jogando = false;
	}

	public synchronized void iniciarPartida(Integer jogadores) throws NaoConectadoException {
		if (socket == null) {
			throw new NaoConectadoException("Não está conectado");
		}
		try {
			saida.writeUTF("INICIAR");
			saida.writeInt(jogadores);
			saida.flush();
		} catch (IOException e) {
			throw new NaoConectadoException("Conexão perdida: " + e);
		}
	}

	public synchronized void enviaJogada(Jogada jogada) throws NaoJogandoException {
		if (socket == null || !jogando) {
			throw new NaoJogandoException("Não há partida em andamento");
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream objeto = new ObjectOutputStream(bytes);
			objeto.writeObject(jogada);
			objeto.close();
			saida.writeUTF("JOGADA");
			saida.writeInt(bytes.size());
			bytes.writeTo(saida);
			saida.flush();
		} catch (IOException e) {
			throw new NaoJogandoException("Jogada não enviada: " + e);
		}
	}

	/** Nome do jogador na posição dada (1 a n) da partida em andamento. */
	public String obterNomeAdversario(Integer posicao) {
		return nomes[posicao - 1];
	}

	// Lê o que o servidor envia até a conexão terminar
	private void escute(Socket conexao) {
		try {
			DataInputStream entrada = new DataInputStream(conexao.getInputStream());
			while (true) {
				String tipo = entrada.readUTF();
				if (tipo.equals("INICIAR")) {
					int posicao = entrada.readInt();
					String[] recebidos = new String[entrada.readInt()];
					for (int i = 0; i < recebidos.length; i++) {
						recebidos[i] = entrada.readUTF();
					}
					nomes = recebidos;
					jogando = true;
					for (OuvidorProxy ouvinte : ouvintes) {
						ouvinte.iniciarNovaPartida(posicao);
					}
				} else if (tipo.equals("NAO_INICIADA")) {
					String mensagem = entrada.readUTF();
					for (OuvidorProxy ouvinte : ouvintes) {
						ouvinte.tratarPartidaNaoIniciada(mensagem);
					}
				} else if (tipo.equals("JOGADA")) {
					byte[] dados = new byte[entrada.readInt()];
					entrada.readFully(dados);
					Jogada jogada = (Jogada) new ObjectInputStream(new ByteArrayInputStream(dados)).readObject();
					for (OuvidorProxy ouvinte : ouvintes) {
						ouvinte.receberJogada(jogada);
					}
				} else if (tipo.equals("CONEXAO_PERDIDA")) {
					jogando = false;
					for (OuvidorProxy ouvinte : ouvintes) {
						ouvinte.tratarConexaoPerdida();
					}
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			// conexão encerrada
		}
	}
}
