/*
 * Holds one shot's pixel position; each game tick moves it five pixels left.
 */
package ixvarix;

class left_fire
{
    int x;
    int y;

    left_fire(int x,int y)
    {
        this.x=x;
        this.y=y;
    }
}
