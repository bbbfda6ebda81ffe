/*
 * Holds one cat's pixel position; the game panel moves it upward each tick.
 */
package ixvarix;

class cat
{
    int x;
    int y;

    cat(int x,int y)
    {
        this.x=x;
        this.y=y;
    }
}
