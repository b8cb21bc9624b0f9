/*
 * Empty view model with no fields or methods of its own.
 */
package com.fenraria.tastyedelegate.viewModel;

import androidx.lifecycle.ViewModel;

public class ChangePassViewModel extends ViewModel {

}
