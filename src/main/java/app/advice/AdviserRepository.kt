package app.advice

/** The adviser's bond source; AdvisedBondRepository (QuariLorRepository in the graph) implements it. */
interface AdviserRepository
