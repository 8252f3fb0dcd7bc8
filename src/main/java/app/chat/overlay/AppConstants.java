/*
 * Holds three static strings, each starting empty, that any code can read or overwrite.
 */
package app.chat.overlay;

public class AppConstants {

   static  public String stringOne="";
    static  public String stringTwo="";
    static  public String stringThree="";
}
