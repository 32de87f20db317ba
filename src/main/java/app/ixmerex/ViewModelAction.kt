package app.ixmerex

/** An action the bond card screen still has to carry out (IxmeRexViewModel.pendingAction). */
interface ViewModelAction
