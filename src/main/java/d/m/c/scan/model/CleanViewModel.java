/*
 * ViewModel holding the activity given to its constructor and an untyped, mutable item list that
 * starts empty.
 */
package d.m.c.scan.model;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class CleanViewModel extends ViewModel {

    public AppCompatActivity activity;
    public List<Object> items = new ArrayList<>();

    public CleanViewModel(AppCompatActivity activity) {
        this.activity = activity;
    }

}
