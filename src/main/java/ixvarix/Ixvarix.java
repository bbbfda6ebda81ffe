/*
 * Builds the window, adds the game panel as its own key listener with focus traversal keys off so
 * Tab reaches it, then shows the window.
 */
package ixvarix;

public class Ixvarix 
{
    public static void main(String[] args) 
    {
        screen ekran = new screen();
        
        settings controller = new settings();
        controller.requestFocus();

        controller.addKeyListener(controller);   
        controller.setFocusable(true);
        controller.requestFocusInWindow();
        controller.setFocusTraversalKeysEnabled(false);
        ekran.add(controller);
        ekran.setVisible(true);
        
    }
}
