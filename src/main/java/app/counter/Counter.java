/*
 * Declares the operations of an integer counter that has a value, lower and upper limits, and ways
 * to step, reset or clear it.
 */
package app.counter;

public interface Counter {
    int getValue();
    void setValue(int newValue);
    
    int getMax();
    
    int getMin();
    
    void increment();
    
    void decrement();
    
    void reset();
    
    void clear();

}
