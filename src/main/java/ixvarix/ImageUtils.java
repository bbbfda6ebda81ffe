/*
 * Loads an image resource found relative to this class's package, ending the process with status 1
 * if reading it fails.
 */
package ixvarix;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

class ImageUtils
{
    static BufferedImage loadImage(String name)
    {
        try 
        {
            return ImageIO.read(ImageUtils.class.getResource(name));
        } 
        catch (IOException e) 
        {
            System.exit(1);
        }
        return null;
    }
    
}
