/*
 * Builds a 52-card list, thirteen ranks for each of four suits, with each card's image path taken
 * from the working directory's src folder. getBaralho shuffles that one stored list in place and
 * returns it, so getBaralhoNovo returns fresh order only if no shuffle happened before.
 */
package Eu.garredor.aps.logica;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe que define as cartas do baralho. Quatro tipos e valores diferentes.
 */
public class GerarBaralho {
	
	private List<Carta> cartas = new LinkedList<Carta>();
		
	public GerarBaralho(){
		String workingDir = System.getProperty("user.dir");
		// Image paths depend on where the JVM was launched.
		workingDir += "/src/";
		
		for(int i=1; i < 14; i++){
			cartas.add(new Carta(i, workingDir+"copas/"+i+"copa.jpg"));
			// Ranks 10 to 13 score 0 and others their rank, for example 12 gives 0 and 7 gives 7.
			if(i>=10){
				cartas.get(cartas.size()-1).setNumero(0);
			}else{
				cartas.get(cartas.size()-1).setNumero(i);
			}			
			if(i==1)cartas.get(cartas.size()-1).setNome("As");
			
			cartas.add(new Carta(i, workingDir+"espadas/"+i+"espada.jpg"));
			if(i>=10){
				cartas.get(cartas.size()-1).setNumero(0);
			}else{cartas.get(cartas.size()-1).setNumero(i);
			}
			if(i==1)cartas.get(cartas.size()-1).setNome("As");
			
			cartas.add(new Carta(i, workingDir+"ouro/"+i+"ouro.jpg"));
			if(i>=10){
				cartas.get(cartas.size()-1).setNumero(0);
			}else{cartas.get(cartas.size()-1).setNumero(i);
			}
			if(i==1)cartas.get(cartas.size()-1).setNome("As");
			
			cartas.add(new Carta(i, workingDir+"paus/"+i+"paus.jpg"));
			if(i>=10){
				cartas.get(cartas.size()-1).setNumero(0);
			}else{cartas.get(cartas.size()-1).setNumero(i);
			}
			if(i==1)cartas.get(cartas.size()-1).setNome("As");
		}
		
		
	}
	
	public List<Carta> getBaralho(){
		// Shuffles the shared list itself, not a copy.
		Collections.shuffle(cartas);
		return cartas;
	}
	public List<Carta> getBaralhoNovo(){
		return cartas;
	}
}
