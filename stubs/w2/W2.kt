// Stands in for Compose UI's Constraints boxed as a value (androidx.compose.ui.unit): a is the constraints.
package w2

class a_2(val a: androidx.compose.ui.unit.Constraints)
