/*
 * Action commands the initial menu bar sets on its items, by constant name.
 */
package Eu.garredor.aps.igu.menu;

public enum Opcao {

	CONECTAR, INICIAR, DESCONECTAR

}
