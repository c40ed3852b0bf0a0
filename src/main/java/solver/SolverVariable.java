/*
 * Variable of a linear constraint system that keeps a list of the rows it appears in, grown on
 * demand and free of duplicates. setFinalValue and updateReferences push a change into every
 * listed row and then empty the list. reset returns the variable to an unknown, unattached state.
 * Variables are ordered by id.
 */
package solver;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float value;

    public int id;

    public int definitionId;

    public int strength;

    public boolean isValid;

    public boolean isFinalValue;

    public final float[] coefficients;

    public final float[] scratch;

    public Row[] rows;

    /**
     * rowCount is the number of live entries at the front of rows; slots from rowCount upward are
     * unused.
     */
    public int rowCount;
    public int generation;

    public SolverVariable$Type type;

    public SolverVariable(SolverVariable$Type solverVariable$Type) {
        this.id = -1;
        this.definitionId = -1;
        this.strength = 0;
        this.isFinalValue = false;
        this.coefficients = new float[9];
        this.scratch = new float[9];
        this.rows = new Row[16];
        this.rowCount = 0;
        this.generation = 0;
        this.isValid = false;
        this.type = solverVariable$Type;
    }

    public final void addToRow(Row row) {
        int i = 0;
        while (true) {
            int count = this.rowCount;
            if (i >= count) {
                Row[] currentRows = this.rows;
                // The array doubles only when full: adding a 17th row copies the 16 slots into a
                // 32-slot array before storing it.
                if (count >= currentRows.length) {
                    this.rows = Arrays.copyOf(currentRows, currentRows.length * 2);
                }
                Row[] grownRows = this.rows;
                int index = this.rowCount;
                grownRows[index] = row;
                this.rowCount = index + 1;
                return;
            }
            // A row already in the list is not added again, so each row appears at most once.
            if (this.rows[i] == row) {
                return;
            } else {
                i++;
            }
        }
    }

    public final void removeFromRow(Row row) {
        int count = this.rowCount;
        int i = 0;
        while (i < count) {
            if (this.rows[i] == row) {
                // Later entries shift one place left over the removed row, which keeps their
                // order; a row not in the list leaves everything unchanged.
                while (i < count - 1) {
                    Row[] currentRows = this.rows;
                    int next = i + 1;
                    currentRows[i] = currentRows[next];
                    i = next;
                }
                this.rowCount--;
                return;
            }
            i++;
        }
    }

    public final void reset() {
        this.type = SolverVariable$Type.UNKNOWN;
        this.strength = 0;
        this.id = -1;
        this.definitionId = -1;
        this.value = 0.0f;
        this.isFinalValue = false;
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            Row[] currentRows = this.rows;
            // Slots are set to null, not just dropped from the count, so the array no longer holds
            // references to old rows.
            currentRows[i] = null;
        }
        this.rowCount = 0;
        this.generation = 0;
        this.isValid = false;
        Arrays.fill(this.scratch, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering uses the difference of ids, so a lower id sorts first.
        return this.id - ((SolverVariable) obj).id;
    }

    public final void setFinalValue(LinearSystem system, float finalValue) {
        this.value = finalValue;
        this.isFinalValue = true;
        int count = this.rowCount;
        this.definitionId = -1;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromFinalVariable(system, this, false);
        }
        // Once each listed row has taken the final value, the list is emptied, so a later call
        // updates no rows.
        this.rowCount = 0;
    }

    public final void updateReferences(LinearSystem system, Row definition) {
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromRow(system, definition, false);
        }
        this.rowCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }
}
