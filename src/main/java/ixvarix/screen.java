/*
 * Sets up the fixed, non-resizable 600x800 game window at screen position 500,30, exiting on close
 * and staying unfocusable so the panel gets keys.
 */
package ixvarix;

import javax.swing.JFrame;

public class screen extends JFrame
{
    public int width;
    public int height;
    
    public screen()
    {
        setTitle("Fearless Chicken");
        width=600;
        height=800;
        setSize(width,height);
        setBounds(500,30,width,height);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setResizable(false);
        setFocusable(false); 
    }
    
 
    
}
