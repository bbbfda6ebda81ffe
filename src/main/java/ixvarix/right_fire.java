/*
 * Holds one shot's pixel position; each game tick moves it five pixels right.
 */
package ixvarix;

class right_fire
{
    int x;
    int y;

    right_fire(int x,int y)
    {
        this.x=x;
        this.y=y;
    }
}
