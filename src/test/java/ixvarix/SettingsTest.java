/*
 * Tests the chicken game's panel by calling its paint, key, mouse and timer handlers directly,
 * then reading its fields and the pixels it paints. Each test gets a fresh panel from setUp, with
 * its timer stopped and the panel added as its own key listener. Most tests first click the menu
 * to start play, then change fields such as score or time and paint again. Painting is where the
 * panel spawns cats, places and scores targets, prunes eggs and raises the level.
 */
package ixvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the game panel as Ixvarix joins it: the panel is its own key listener, and its timer is
 * stopped so that ticks come only from the tests.
 */
public class SettingsTest
{
    settings panel;
    /**
     * Off-screen image the panel paints into, so tests can compare single pixels with the panel's
     * own images.
     */
    BufferedImage canvas = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);

    @Before
    public void setUp()
    {
        panel = new settings();
        // Stopping the timer before any test code runs means only tick() advances the game, which
        // keeps positions like 793 exact.
        panel.timer.stop();
        panel.addKeyListener(panel);
    }

    @After
    public void tearDown()
    {
        // Some tests restart the timer, so it is stopped again to leave no running Swing timer
        // between tests.
        panel.timer.stop();
    }

    void paint()
    {
        panel.paint(canvas.getGraphics());
    }

    /**
     * Sends the event to every registered key listener, which includes the panel itself after
     * setUp.
     */
    void press(int keyCode)
    {
        KeyEvent e = new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : panel.getKeyListeners())
        {
            listener.keyPressed(e);
        }
    }

    void press(int keyCode, int times)
    {
        for (int i = 0; i < times; i++)
        {
            press(keyCode);
        }
    }

    /**
     * One game step: the timer's handler is called directly with a null event instead of waiting
     * for the timer.
     */
    void tick()
    {
        panel.actionPerformed(null);
    }

    void click(int x, int y)
    {
        // Goes straight to the menu's mousePressed rather than through the panel's mouse listener
        // list.
        panel.menu.mousePressed(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
    }

    @Test
    public void playOnMenuStartsTheGame()
    {
        paint();
        paint();
        assertEquals(panel.menu.menu_screen.getRGB(0, 0), canvas.getRGB(10, 10));
        // Two paints still leave one mouse listener, so painting the menu must not add the
        // listener again.
        assertEquals(1, panel.getMouseListeners().length);

        // A click at (220, 460) misses the play area, while (230, 440) starts the game.
        click(220, 460);
        assertTrue(panel.menu.menuactive);

        click(230, 440);
        assertFalse(panel.menu.menuactive);
        paint();
        assertEquals(Color.black.darker().getRGB(), canvas.getRGB(10, 10));
        assertEquals(panel.bg.getRGB(0, 0), canvas.getRGB(10, 300));
    }

    @Test
    public void arrowKeysMoveTheChickenBy15()
    {
        press(KeyEvent.VK_DOWN);
        press(KeyEvent.VK_RIGHT);
        assertEquals(275, panel.topX);
        assertEquals(75, panel.topY);
        press(KeyEvent.VK_LEFT);
        press(KeyEvent.VK_UP);
        assertEquals(260, panel.topX);
        assertEquals(60, panel.topY);
    }

    @Test
    public void chickenStopsAtTheCommentedBounds()
    {
        // Starting at x 260, twelve steps of 15 reach 80 and the thirteenth press leaves it there.
        press(KeyEvent.VK_LEFT, 13);
        assertEquals(80, panel.topX);
        press(KeyEvent.VK_RIGHT, 26);
        assertEquals(470, panel.topX);
        // One more press past 470 leaves 460, and one past 660 leaves 655 below; the test fixes
        // these exact values.
        press(KeyEvent.VK_RIGHT);
        assertEquals(460, panel.topX);

        press(KeyEvent.VK_UP);
        assertEquals(60, panel.topY);
        press(KeyEvent.VK_DOWN, 40);
        assertEquals(660, panel.topY);
        press(KeyEvent.VK_DOWN);
        assertEquals(655, panel.topY);
    }

    @Test
    public void spaceFiresEggsInTheLastHorizontalDirection()
    {
        click(300, 450);
        press(KeyEvent.VK_LEFT);
        press(KeyEvent.VK_SPACE);
        press(KeyEvent.VK_RIGHT);
        press(KeyEvent.VK_SPACE);
        assertEquals(1, panel.lfire.size());
        assertEquals(1, panel.rfire.size());
        left_fire left = panel.lfire.get(0);
        right_fire right = panel.rfire.get(0);
        // The left egg starts 26 pixels from x 245, the right one 18 pixels from x 260, and each
        // tick moves it 5 pixels outward.
        assertEquals(245 + 26, left.x);
        assertEquals(260 + 18, right.x);

        tick();
        assertEquals(245 + 26 - 5, left.x);
        assertEquals(260 + 18 + 5, right.x);

        // Moving the eggs just past the 0 and 600 edges lets the next paint remove them from both
        // lists.
        left.x = -1;
        right.x = 601;
        paint();
        assertTrue(panel.lfire.isEmpty());
        assertTrue(panel.rfire.isEmpty());
    }

    @Test
    public void catsAppearClimbAndLeaveAtTheTop()
    {
        click(300, 450);
        paint();
        assertEquals(1, panel.kedi.size());
        cat first = panel.kedi.get(0);
        // The first paint after starting adds one cat at y 795. Each tick lifts it by 2.
        assertEquals(795, first.y);
        assertTrue(first.x >= 50 && first.x < 450);

        tick();
        paint();
        assertEquals(793, first.y);
        assertEquals(1, panel.kedi.size());

        // Once time passes time_for_cat, paint adds a cat and sets time to 15, not 0.
        panel.time = panel.time_for_cat + 1;
        paint();
        assertEquals(2, panel.kedi.size());
        assertEquals(15, panel.time);

        tick();
        // A cat above y -100 is removed at paint and counted in catcount.
        first.y = -101;
        paint();
        assertEquals(1, panel.kedi.size());
        assertEquals(1, panel.catcount);
    }

    @Test
    public void eggOnTheShownTargetScoresItsPoints()
    {
        click(300, 450);
        panel.timetarget = panel.time_for_target + 1;
        paint();
        assertFalse(panel.targetcontrol);
        int points = panel.score_generator;
        assertTrue(points >= 10 && points <= 100 && points % 10 == 0);

        // The egg lands 30 pixels inside the target, so the next paint scores it, hides the target
        // at x -100 and clears targetcontrol.
        panel.lfire.add(new left_fire(panel.targetX + 30, panel.targetY + 30));
        paint();
        assertEquals(points, panel.score);
        assertTrue(panel.lfire.isEmpty());
        assertTrue(panel.targetcontrol);
        assertEquals(-100, panel.targetX);
    }

    @Test
    public void hitBeforeTheFirstPlacementCounts10()
    {
        click(300, 450);
        panel.targetX = 200;
        panel.targetY = 300;
        panel.rfire.add(new right_fire(210, 310));
        paint();
        assertEquals(10, panel.score);
        assertTrue(panel.rfire.isEmpty());
    }

    @Test
    public void scorePastTheLimitRaisesTheLevel()
    {
        click(300, 450);
        // A score equal to the limit of 800 keeps level 1. Only 801 raises it, doubling the limit
        // and cutting the cat interval to 2500.
        panel.score = 800;
        paint();
        assertEquals(1, panel.level);

        panel.score = 801;
        paint();
        assertEquals(2, panel.level);
        assertEquals(1600, panel.scorelimit);
        assertEquals(2500, panel.time_for_cat);
    }

    @Test
    public void levelUpShortensTheCatIntervalInTheDocumentedSteps()
    {
        // Fourteen calls take the level from 1 to 15. The interval stops falling at 1060, so the
        // last two values match.
        int[] intervals = {2500, 2000, 1800, 1600, 1400, 1200, 1180, 1160, 1140, 1120, 1100, 1080, 1060, 1060};
        for (int interval : intervals)
        {
            panel.level_up();
            assertEquals(interval, panel.time_for_cat);
        }
        assertEquals(15, panel.level);
    }

    @Test
    public void catOnTheChickenEndsTheGameAndYRestartsAtLevel1()
    {
        click(300, 450);
        panel.score = 801;
        paint();
        assertEquals(2, panel.level);
        // A long first delay keeps the running timer from ticking during the test.
        panel.timer.setInitialDelay(60000);
        panel.timer.start();

        // Placing the cat exactly on the chicken ends the game at the next paint.
        cat c = panel.kedi.get(0);
        c.x = panel.topX;
        c.y = panel.topY;
        paint();
        assertFalse(panel.timer.isRunning());
        assertEquals(panel.game_over.getRGB(0, 0), canvas.getRGB(10, 10));

        press(KeyEvent.VK_Y);
        assertTrue(panel.timer.isRunning());
        assertEquals(1, panel.level);
        assertEquals(800, panel.scorelimit);
        assertEquals(3000, panel.time_for_cat);
        assertEquals(0, panel.score);
        assertTrue(panel.kedi.isEmpty());
        assertEquals(0, panel.catcount);

        // Y while the timer runs does nothing, so the score set here survives.
        panel.score = 100;
        press(KeyEvent.VK_Y);
        assertEquals(100, panel.score);
    }
}
