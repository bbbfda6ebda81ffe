/*
 * Draws the title screen and turns mouse presses on its two labels into actions. Pressing PLAY
 * clears menuactive, which the game panel checks in paint to switch from the menu to play, and
 * pressing QUIT ends the process. The hit areas are fixed pixel boxes matched by hand to where
 * render draws the labels, so moving or resizing a label needs matching changes in mousePressed.
 */
package ixvarix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.Timer;

public class Menu implements MouseListener, ActionListener
{
    Timer timer = new Timer(15, this);
    
    public Rectangle quitButton = new Rectangle();
    public BufferedImage menu_screen;
    
    public int width;
    public int height;
   
    /**
     * Starts true; only a press on PLAY sets it false, and nothing here sets it back.
     */
    public boolean menuactive;
    
    Font playFont = new Font("Courier New", Font.BOLD, 45);
    Font quitFont = new Font("Courier New", Font.BOLD, 30);
   
    Menu()
    {
        this.menu_screen = ImageUtils.loadImage("wall-edit.jpg");

        this.width = 600;
        this.height = 800;
        
        menuactive = true;
    }

    public void render(Graphics g)
    {
        timer.start();
         Graphics2D g2d = (Graphics2D) g;
        
        // The background is scaled to the 600x800 set in the constructor, which matches the window
        // size.
        g2d.drawImage(menu_screen, 0, 0, width, height, null); 
        
        g2d.setFont(playFont);
        g2d.setColor(Color.white.darker());
        g2d.drawString("PLAY", 230, 470);
        
        g2d.setFont(quitFont);
        g2d.drawString("QUIT", 245, 530);
    }

    @Override
    public void mouseClicked(MouseEvent e) 
    {
    }

    @Override
    public void mousePressed(MouseEvent e) 
    {
        int mx = e.getX();
        int my = e.getY();
        
        // "PLAY" text area
        if (mx >= 230 && mx <= 340) 
        {
            // drawString places text by its baseline, so the PLAY box spans the 30 pixels above y
            // 470 where the letters sit.
            if (my >= 440 && my <= 470) 
            {
                menuactive = false;
                timer.stop();
            }
        }
        // "QUIT" text area
        if(mx>=245 && mx <=325)
        {
            // QUIT has a smaller font, so its box is shorter and narrower, ending at its baseline
            // 530.
            if(my>=510 && my<=530)
            {
                System.exit(0);
            }
        }
   }

    @Override
    public void mouseReleased(MouseEvent e) 
    {
        
    }

    @Override
    public void mouseEntered(MouseEvent e) 
    {
        
    }

    @Override
    public void mouseExited(MouseEvent e) 
    {
        
    }

    @Override
    public void actionPerformed(ActionEvent e) 
    {
      
    }

}
