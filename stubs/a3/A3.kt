// Stands in for an unidentified foundation selection value (a3.e0_2).
package a3

class e0_2
