package Eu.garredor.aps.logica;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class GerarBaralho {
	
	private List<Carta> cartas;
	
	public GerarBaralho() {
		cartas = new LinkedList<Carta>();

		String workingDir = System.getProperty("user.dir");
		workingDir = workingDir + "/Imagem/" + "cartas/";
		
		for(int i = 1; i < 14;i++){
				
				cartas.add(new Carta(i, workingDir + "copas/" + i + "copa.jpg"));
				if(i >= 10){
					cartas.get(cartas.size() - 1).setNumero(0);
				}
				else{
					cartas.get(cartas.size() - 1).setNumero(i); //colocando o numero da carta
				}
				if( i == 1){
				cartas.get(cartas.size() - 1).setNome("As"); //colocando o nome da carta
				}
				
				cartas.add(new Carta(i, workingDir + "espadas/" + i + "espada.jpg"));
				if(i >= 10){
					cartas.get(cartas.size() - 1).setNumero(0);
				}
				else{
					cartas.get(cartas.size() - 1).setNumero(i); //colocando o numero da carta
				}
				if( i == 1){
				cartas.get(cartas.size() - 1).setNome("As"); //colocando o nome da carta
				}
				
				cartas.add(new Carta(i, workingDir + "ouro/" + i + "ouro.jpg"));
				if(i >= 10){
					cartas.get(cartas.size() - 1).setNumero(0);
				}
				else{
					cartas.get(cartas.size() - 1).setNumero(i); //colocando o numero da carta
				}
				if( i == 1){
				cartas.get(cartas.size() - 1).setNome("As"); //colocando o nome da carta
				}
				
				cartas.add(new Carta(i, workingDir + "paus/" + i + "paus.jpg"));
				if(i >= 10){
					cartas.get(cartas.size() - 1).setNumero(0);
				}
				else{
					cartas.get(cartas.size() - 1).setNumero(i); //colocando o numero da carta
				}
				if( i == 1){
				cartas.get(cartas.size() - 1).setNome("As"); //colocando o nome da carta
				}
			}
		}
	/**
	 * @return The cartas
     */
	public List<Carta> getBaralho() {
		Collections.shuffle(cartas);
		return cartas;
	}
	
	public List<Carta> getBaralhoNovo(){
		return this.cartas;
	}
}
