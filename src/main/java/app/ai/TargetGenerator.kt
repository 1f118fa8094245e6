/*
 * Scores each cell of the marks grid by how many horizontal and vertical runs of size cells not
 * fired at cover it. It then narrows the cells step by step by difficulty and picks one at random.
 * The same counts grid decides which cells are candidates and, from difficulty 2 on, ranks them.
 */
package app.ai

/**
 * Picks the computer's next shot when no earlier hit is left to follow. Marks are indexed as
 * [row][column] (true = fired at), and the target is returned as (column, row).
 */
object TargetGenerator {

    /**
     * Returns a cell not yet fired at where a ship of the given size can still lie, that is, a
     * cell inside a horizontal or vertical run of at least size cells not fired at. Difficulty 0
     * picks any such cell. From 1 on only cells with (column + row) % size == 0 are taken, which
     * every such run meets once. From 2 on, among those, the cells that the most runs cover.
     */
    @JvmStatic
    fun generateTarget(fireMarks: Array<Array<Boolean>>, size: Int, difficulty: Int): Pair<Int, Int> {
        // fireMarks must have at least one row, and every row is taken to be as long as row 0.
        val rows = fireMarks.size
        val columns = fireMarks[0].size
        // How many placements of the ship cover each cell
        val counts = Array(rows) { IntArray(columns) }
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                // A run counts only if it starts here and fits on the board. For size 3 on 10
                // columns, column 7 starts the run 7..9, while column 8 starts none. Each run that
                // fits adds 1 to all its cells.
                if (column + size <= columns && (0 until size).none { fireMarks[row][column + it] }) {
                    for (i in 0 until size) {
                        counts[row][column + i]++
                    }
                }
                if (row + size <= rows && (0 until size).none { fireMarks[row + it][column] }) {
                    for (i in 0 until size) {
                        counts[row + i][column]++
                    }
                }
            }
        }
        // Cells are listed row by row as (column, row) pairs, the same order the result uses.
        val cells = (0 until rows).flatMap { row -> (0 until columns).map { column -> Pair(column, row) } }
        // Cells some run covers; where no run is long enough, any cell not fired at will do.
        var candidates = cells.filter { counts[it.second][it.first] > 0 }
            .ifEmpty { cells.filter { !fireMarks[it.second][it.first] } }
        if (difficulty >= 1) {
            // The parity filter falls back to the unfiltered list when no candidate meets it. For
            // size 2, the cells where column + row is even survive.
            candidates = candidates.filter { (it.first + it.second) % size == 0 }.ifEmpty { candidates }
        }
        if (difficulty >= 2) {
            // If every cell has been fired at, candidates is empty and maxOf throws
            // NoSuchElementException, as random would at lower difficulties.
            val best = candidates.maxOf { counts[it.second][it.first] }
            candidates = candidates.filter { counts[it.second][it.first] == best }
        }
        return candidates.random()
    }
}
