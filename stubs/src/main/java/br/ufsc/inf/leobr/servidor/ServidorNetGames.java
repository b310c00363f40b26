// Stand-in do servidor do NetGames (não é o servidor original): guarda os jogadores
// conectados e seus nomes, inicia partidas e repassa as jogadas aos outros jogadores.
package br.ufsc.inf.leobr.servidor;

import br.ufsc.inf.leobr.cliente.Proxy;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class ServidorNetGames {

	private final ServerSocket servidor;
	private final List<Conexao> conectados = new ArrayList<Conexao>();

	public ServidorNetGames(int porta) throws IOException {
		servidor = new ServerSocket(porta);
		Thread aceita = new Thread(this::aceite, "ServidorNetGames");
		aceita.start();
	}

	public int getPorta() {
		return servidor.getLocalPort();
	}

	public static void main(String[] args) throws IOException {
		int porta = args.length > 0 ? Integer.parseInt(args[0]) : Proxy.PORTA_PADRAO;
		new ServidorNetGames(porta);
		System.out.println("Servidor NetGames (stand-in) na porta " + porta);
	}

	private void aceite() {
		try {
			while (true) {
				Conexao conexao = new Conexao(servidor.accept());
				new Thread(conexao::escute, "Jogador").start();
			}
		} catch (IOException e) {
			// servidor fechado
		}
	}

	// Inicia a partida com quem pediu na posição 1 e os primeiros outros conectados
	private synchronized void inicie(Conexao quemPediu, int jogadores) throws IOException {
		if (conectados.size() < jogadores) {
			quemPediu.envie("NAO_INICIADA", "Jogadores insuficientes: " + conectados.size() + " de " + jogadores);
			return;
		}
		List<Conexao> partida = new ArrayList<Conexao>();
		partida.add(quemPediu);
		for (Conexao outro : conectados) {
			if (outro != quemPediu && partida.size() < jogadores) {
				partida.add(outro);
			}
		}
		for (int i = 0; i < partida.size(); i++) {
			Conexao jogador = partida.get(i);
			jogador.partida = partida;
			synchronized (jogador.saida) {
				jogador.saida.writeUTF("INICIAR");
				jogador.saida.writeInt(i + 1);
				jogador.saida.writeInt(partida.size());
				for (Conexao cada : partida) {
					jogador.saida.writeUTF(cada.nome);
				}
				jogador.saida.flush();
			}
		}
	}

	private class Conexao {
		private final Socket socket;
		private final DataOutputStream saida;
		private String nome;
		private volatile List<Conexao> partida = new ArrayList<Conexao>();

		Conexao(Socket socket) throws IOException {
			this.socket = socket;
			this.saida = new DataOutputStream(socket.getOutputStream());
		}

		void envie(String... textos) throws IOException {
			synchronized (saida) {
				for (String texto : textos) {
					saida.writeUTF(texto);
				}
				saida.flush();
			}
		}

		void escute() {
			try (DataInputStream entrada = new DataInputStream(socket.getInputStream())) {
				while (true) {
					String tipo = entrada.readUTF();
					if (tipo.equals("CONECTAR")) {
						nome = entrada.readUTF();
						synchronized (ServidorNetGames.this) {
							conectados.add(this);
						}
					} else if (tipo.equals("INICIAR")) {
						inicie(this, entrada.readInt());
					} else if (tipo.equals("JOGADA")) {
						byte[] dados = new byte[entrada.readInt()];
						entrada.readFully(dados);
						for (Conexao outro : partida) {
							if (outro != this) {
								synchronized (outro.saida) {
									outro.saida.writeUTF("JOGADA");
									outro.saida.writeInt(dados.length);
									outro.saida.write(dados);
									outro.saida.flush();
								}
							}
						}
					}
				}
			} catch (IOException e) {
				// o jogador saiu: os outros da partida perdem a conexão com ele
			}
			synchronized (ServidorNetGames.this) {
				conectados.remove(this);
			}
			for (Conexao outro : partida) {
				if (outro != this) {
					try {
						outro.envie("CONEXAO_PERDIDA");
					} catch (IOException e) {
						// também já saiu
					}
				}
			}
		}
	}
}
