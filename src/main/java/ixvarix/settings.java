/*
 * Runs the game itself. A 15 ms Swing timer moves every shot and cat, advances two millisecond
 * clocks and repaints, and paint does the rest of the game logic while drawing: spawning cats,
 * placing and scoring edge targets, checking collisions and raising the level. Until the Menu
 * clears menuactive, paint only draws the menu and keeps it registered for mouse presses. Arrow
 * keys move the player sprite inside a clamped box and space fires a shot in the last horizontal
 * direction pressed. A cat touching the sprite stops the timer and shows a game-over screen whose
 * Y key resets the round.
 */
package ixvarix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.swing.JPanel;
import javax.swing.Timer;

public class settings extends JPanel implements KeyListener,ActionListener
{
    /**
     * Started in the constructor and running even while the menu shows, so both clocks keep
     * growing there; it stops only on game over.
     */
    Timer timer = new Timer(15, this);
    
    public BufferedImage image;
    public BufferedImage bg;
    public BufferedImage cat_image;
    public BufferedImage egg;
    public BufferedImage ltarget;
    public BufferedImage rtarget;
    public BufferedImage game_over;
    
    public int width;
    public int height;
    
    /**
     * Top-left of the player sprite, which is drawn and hit-tested as a 60x100 box.
     */
    public int topX;
    public int topY;
    public int topdirX=15;
    public int topdirY=15;
    
    public int catX;
    public int catY;
    /**
     * Pixels each cat rises per tick: from the spawn row 795 to the removal line -100 is 895
     * pixels, about 448 ticks or 6.7 seconds.
     */
    public int catdirY=2;
    
    public Random random = new Random();
    
    /**
     * true sends the next shot left and false right; it stays false until the left arrow is first
     * pressed.
     */
    public boolean fire_direction;
    public int fireX=5;
    
    public ArrayList <left_fire> lfire= new ArrayList <>();
    public ArrayList <right_fire> rfire= new ArrayList <>();
    public ArrayList <cat> kedi= new ArrayList <>();
    
    public int catcount=0;
    public int time_for_cat;
    /**
     * Milliseconds since the last cat spawn, counted in 15 ms steps; a cat spawns once it passes
     * time_for_cat, which level_up shortens.
     */
    public int time;
    
    public int targetX;
    public int targetY;
    public int time_for_target;
    /**
     * Same kind of clock for targets, compared against time_for_target.
     */
    public int timetarget;
    /**
     * Points the current target is worth, 10 to 100 in steps of 10; it stays 0 until the first
     * target is placed.
     */
    public int score_generator;
    
    /**
     * true while no target is live; placing a target sets it false and a hit sets it true again.
     */
    public boolean targetcontrol=true;
    
    public int score=0;
    /**
     * The score must pass this to gain a level; it grows by 800 per level.
     */
    public int scorelimit;
    
    Font myFont = new Font("Courier New", Font.BOLD, 17);
    Font finishFont = new Font("Courier New", Font.BOLD, 30);
    Font targetFont = new Font("Courier New", Font.BOLD, 15);
    
    public int level=1;
    public boolean go=false;
    public boolean menu_active;
    
    Menu menu=new Menu();
    
    public settings()
    {
        this.image = ImageUtils.loadImage("Chicken-open-mouth.png");     
        this.bg = ImageUtils.loadImage("background.jpg");
        this.cat_image=ImageUtils.loadImage("cat-saul.png");
        this.egg=ImageUtils.loadImage("golden-egg.png");
        this.ltarget=ImageUtils.loadImage("target1.png");
        this.rtarget=ImageUtils.loadImage("target2.png");
        this.game_over=ImageUtils.loadImage("game-over.jpg");
        this.width=600;
        this.height=800;
        this.topX=260;
        this.topY=60;
        this.time_for_cat=3000;
        this.time = 15;
        this.timetarget=15;
        this.time_for_target=5000;
        this.scorelimit=800;
        this.menu_active=true;
        timer.start();
    }
    @Override
    public void paint(Graphics g)
    {
         super.paint(g);
        if(menu.menuactive)
        {
            // Removing before adding leaves one registration of the menu as a mouse listener.
            this.removeMouseListener(menu);
            this.addMouseListener(menu);
            menu.render(g);
        }
        else
        {
            this.removeMouseListener(menu);
                    
            g.drawImage(bg, 0,0, width,height, null);
            g.drawImage(image, topX, topY, 60,100, null);
            
            
            // Shots leaving the panel are dropped before drawing, which also keeps left shots from
            // ever reaching the parked target box at x -100.
            lfire.removeIf(lf -> lf.x<0);
            for(left_fire lf :lfire)
            {
                g.drawImage(egg,lf.x,lf.y,15,20, null);
            }
            rfire.removeIf(rf -> rf.x>width);
            for(right_fire rf:rfire)
            {
                g.drawImage(egg, rf.x,rf.y,15,20, null);
            }
            
            
            // nextInt(400)+50 gives a column from 50 to 449, drawn each paint but used only when a
            // cat spawns.
            catX=random.nextInt((width-200))+50;
            
            if(catX<20)
            {
                catX+=20;
            }
            
            catY=height-5;
            
            // spawn a cat at the bottom when the spawn interval has elapsed
            if(time>time_for_cat || time==15)
            {
                // The time==15 case also spawns when paint runs with the clock at its start or
                // just-reset value, before a tick adds 15.
                this.kedi.add(new cat(catX, catY)); 
                catcount++;
            }
   
            if(time >time_for_cat)
            {
                time= 15;               
            }      
            // Iterator.remove allows dropping cats above y -100 during the loop; catcount is
            // decremented so it keeps matching the list size.
            for (Iterator<cat> it = kedi.iterator(); it.hasNext();)
            {
                cat c = it.next();
                if(c.y <-100)
                {
                    it.remove();
                    catcount --;
                }
            }
            for (cat c :kedi) 
            {
                g.drawImage(cat_image, c.x, c.y ,80,120, null);
            }
            
            
            
            // place a new target on the left or right edge
            if(timetarget>time_for_target)
            {
                // A newly placed target is not drawn in this paint, since drawing needs timetarget
                // under the limit; the reset near the end of paint makes it visible from the next
                // one.
                targetcontrol=false;
                // targetY ranges 60 to 699, below the 50-pixel score bar, and targetX of 5 or 515
                // keeps the 80-pixel box inside the 600-pixel width.
                targetY=random.nextInt((height-160))+60;
                if(random.nextInt(2)+1==1)
                {
                    targetX=5;
                }
                else
                {
                    targetX=width-85;
                }
            }
            // A hit ends the live target; the fallback of 10 covers a hit while score_generator is
            // still 0.
            if(score_control()==true)
            {
                targetcontrol=true;
                if(score_generator!=0)
                    score+=score_generator;
                else
                    score+=10;
            }
            // The two edges use different images and label offsets, each showing the target's
            // point value.
            if(timetarget<time_for_target && targetcontrol==false)
            { 
                if(targetX==5)
                {
                    g.drawImage(rtarget,targetX,targetY,80,80, null);
                    g.setColor(Color.white);
                    g.setFont(targetFont);
                    g.drawString(String.valueOf(score_generator),targetX+20,targetY);
                }
                else
                {
                    g.drawImage(ltarget,targetX,targetY,80,80, null);
                    g.setColor(Color.white);
                    g.setFont(targetFont);
                    g.drawString(String.valueOf(score_generator),targetX+40,targetY);
                }
            }
            else if(targetcontrol==true)
            {
                // Parking the hit box at x -100 keeps score_control from matching it while no
                // target is live.
                targetX=-100;
            }
            
            
            if(timetarget>time_for_target)
            {
                timetarget=15;
                // Chosen in the same paint that placed the target, so the label drawn with it
                // shows this value.
                score_generator=(random.nextInt(10)+1)*10;
            }
            
            
            g.setColor(Color.black.darker());
            // The score bar covers the top 50 pixels and is drawn after the play field, so sprites
            // pass beneath it.
            g.fillRect(0,0,width,50);
            g.setColor(Color.white.darker());
            g.setFont(myFont);
            g.drawString("SCORE : "+String.valueOf(score), 50, 30);
            g.drawString("LEVEL "+String.valueOf(level),450,30);
            
            
            go=false;
            go=game_over_control();
            if(go)
            {
                // With the timer stopped nothing moves and no tick repaints; the Y handler
                // restarts it.
                this.timer.stop();
                g.drawImage(game_over,0,0,width,height, null);
                g.setColor(Color.white.darker());
                g.setFont(finishFont);
                g.drawString("SCORE : "+ String.valueOf(score), 190, 500);
                g.drawString("PLAY AGA\u0130N?", 190,550);
                g.drawString("Y/N", 250,600);
                
                // N quits, Y resets the game state, restarts the timer and removes this listener
                this.addKeyListener(new KeyAdapter()
                {
                    @Override
                    public void keyPressed(KeyEvent e) 
                    {
                            if(e.getKeyCode()==KeyEvent.VK_N)
                            {
                                System.exit(0);
                            }
                            else if(e.getKeyCode()==KeyEvent.VK_Y)
                            {
                                level=1;
                                scorelimit=800;
                                time_for_cat=3000;
                                targetcontrol=true;
                                topX=260;
                                topY=60;
                                
                                // catcount matches the list size, so subtracting the size before
                                // the clear brings it back to 0.
                                catcount -= kedi.size();
                                kedi.clear();
                                lfire.clear();
                                rfire.clear();
                                
                                go=false;
                                timer.start();
                                score=0;
                                removeKeyListener(this);
                            }
                    }
                });
                // Re-registering leaves the panel with a single registration of itself as a key
                // listener.
                this.removeKeyListener(this);
                this.addKeyListener(this);
            }
            // Checked once per paint, so one paint raises at most one level; a score of 810
            // against 800 gives level 2 and a limit of 1600.
            if(score>scorelimit)
            {  
                level_up();   
            }  
        }
    }
    
    /**
     * Shortens the cat spawn interval by a step that shrinks with level: 3000 becomes 2000 by
     * level 3, 1200 by level 7 and 1060 by level 14, then stays there.
     */
    public void level_up()
    {
                scorelimit+=800; 
                level++;
                
                if(level<4)
                {
                    time_for_cat-=500;
                }
                else if(level>=4 && level<8)
                {
                    time_for_cat-=200;
                }
                else if(level>=8 && level<15)
                {
                    time_for_cat-=20;
                }
                else if(level>=15)
                {
                }
    }
    @Override
    public void repaint()
    {
        super.repaint(); 
    }
    
    public boolean game_over_control()
    {  
        for(cat c:kedi)
        {
            // The cat box is inset 10 pixels from the left and 15 from the top of its 80x120
            // drawing, so only its 60x90 core counts as a touch.
            if(new Rectangle(c.x+10, c.y+15, 60, 90).intersects(new Rectangle(topX,topY,60,100)))
            {
                return true;         
            }                 
        }
        return false;
    }
    
    
    /**
     * Returns true for the first shot overlapping the target box, checking left shots before right
     * ones; that shot is removed, so one paint scores at most once.
     */
    public boolean score_control()
    {
            for(left_fire lf:lfire)
            {
                if(new Rectangle(lf.x,lf.y,25,30).intersects(new Rectangle(targetX,targetY,80,80)))
                {
                    // Returning right after the remove ends the loop before the next iterator
                    // step, which would otherwise throw ConcurrentModificationException.
                    lfire.remove(lf);
                    return true;
                }
            }
            for(right_fire rf:rfire)
            {
                if(new Rectangle(rf.x,rf.y,25,30).intersects(new Rectangle(targetX,targetY,80,80)))
                {
                    rfire.remove(rf);
                    return true;
                }
            }
        return false;  
    }
    @Override
    public void keyTyped(KeyEvent e) 
    {
       
    }

    @Override
    public void keyPressed(KeyEvent e) 
    {
        // Key handling only changes state; the move shows on the next timer tick's repaint.
        if(e.getKeyCode()==KeyEvent.VK_LEFT)
        {
           fire_direction=true;
           // The clamp check runs before the 15-pixel step: from 260, left steps land exactly on
           // 80, while rightward 455 steps to 470 and the next press sets 460.
           if(topX<=80)
           {
               topX=80;
           }
           else 
           {
               topX-=topdirX;
           }
        }
        else if(e.getKeyCode()==KeyEvent.VK_RIGHT)
        {
            fire_direction=false;
            if(topX>=460)
            {
                topX=460;
            }
            else
            {
                topX+=topdirX;
            }
            
        }
        else if(e.getKeyCode()==KeyEvent.VK_UP)
        {
            if (topY<=60)
            {
                topY=60;
            }
            else
            {
               topY-=topdirY;
            }
                   
            }
        else if(e.getKeyCode()==KeyEvent.VK_DOWN)
        {
            if(topY>=655)
            {
                topY=655;
            }
            else
            {
               topY+=topdirY;
            }
                   
            }
        else if(e.getKeyCode()==KeyEvent.VK_SPACE)
        {
            
            if(fire_direction==true)
            {
                // Shots start at fixed offsets inside the sprite box, with a different x offset
                // for each direction.
                lfire.add(new left_fire(topX+26,topY+33));
            }
            else
            {
                rfire.add(new right_fire(topX+18,topY+33));
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent e) 
    {  
    }

    @Override
    public void actionPerformed(ActionEvent e) 
    {
        // Each tick moves shots 5 pixels and cats catdirY pixels, then adds 15 to both clocks to
        // match the timer delay.
        for(left_fire lf: lfire)
        {
            lf.x-=fireX;
        }
        for(right_fire rf: rfire)
        {
            rf.x+=fireX;
        }
        for (cat c :kedi) 
        {
            c.y-=catdirY;
        }
        time+=15;
        timetarget+=15;
        repaint();
    }

    
}
