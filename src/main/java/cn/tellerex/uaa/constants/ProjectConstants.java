/*
 * Holds the project code string that identifies the UAA service.
 */
package cn.tellerex.uaa.constants;

public interface ProjectConstants {

	String PROJECT_UAA = "uaa";

}
