/*
 * Second registration screen for a driver. It collects name, password, car plate and model, a
 * restaurant from a spinner, and a profile image from the gallery. onCreate reads the phone number
 * from the launching Intent, wires the views, creates the RegisterationViewModel and observes its
 * validation codes, starts the restaurant request, and only then binds the model to the layout.
 * The chosen restaurant's id and the picked image file are kept in static fields: resId here, and
 * imageFile on RegisterationViewModel. A picked image is downsampled, rotated to match its EXIF
 * tag and shown in ivImage.
 */
package com.fenraria.tastyedelegate.viewUi;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.adapter.ResturantsSpinnerAdapter;
import com.fenraria.tastyedelegate.databinding.ActivityCompleteRegisterationBinding;
import com.fenraria.tastyedelegate.model.LoginReseponse;
import com.fenraria.tastyedelegate.model.ResturantsResponse;
import com.fenraria.tastyedelegate.utils.MyAmimatorClass;
import com.fenraria.tastyedelegate.utils.PrefrencesStorage;
import com.fenraria.tastyedelegate.viewModel.ForgetPasswordViewModel;
import com.fenraria.tastyedelegate.viewModel.RegisterationViewModel;

import java.io.File;

import org.json.JSONObject;

public class CompleteRegisteration extends AppCompatActivity {

    EditText etFirstName, lastName, email, etPassword, etConfirmPassword,
            etCarPlaneNum, etCarModel;
    ImageView ivCamera, ivImage, ivBack;
    Spinner spResturants;
    private String imageurl;
    private File imageFile;
    private File imageFileCover;
    private String lang;
    private ResturantsResponse resturantsResponse;
    int SELECT_FILE = 1;
    int SELECT_FILE2 = 2;
    public static File cameraFile, destination;
    public static Bitmap bitmap;
    private String url;
    ActivityCompleteRegisterationBinding binding;
    private RegisterationViewModel model;
    private ContentValues values;
    private Uri imageUri;
    private PrefrencesStorage storage;
    /**
     * Filled from the "phoneModel" extra each time the screen is created. Because it is static, it
     * outlives this instance.
     */
    public static String phone;
    /**
     * Id of the restaurant last selected in the spinner. It stays unset until the restaurant list
     * has arrived and a selection event has fired.
     */
    public static String resId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_registeration);
        storage = new PrefrencesStorage(this);
        phone = getIntent().getStringExtra("phoneModel");
        bind();
        // setObserver must run before the binding line below, because that is where model is
        // obtained; binding it earlier would pass null to the layout.
        setObserver();
        getAllResturants();
        binding.setRegisterationVieModel(model);
        binding.setForgetViewModel(new ForgetPasswordViewModel());
    }

    private void bind() {

        etFirstName = binding.etFirstName;
        lastName = binding.lastName;
        email = binding.etEmail;
        etPassword = binding.etPassword;
        etConfirmPassword = binding.etConfirmPassword;
        etCarPlaneNum = binding.etCarPlaneNum;
        etCarModel = binding.etCarModel;
        ivCamera = binding.ivCamera;
        ivImage = binding.ivImage;
        spResturants = binding.spResturants;
        ivBack = binding.ivBack;
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // For the stored language, the literal string "null" (no choice saved) and "ar" both give
        // Arabic, and any other value gives English. getAllResturants repeats the same choice.
        String language = new PrefrencesStorage(this).getKey("language");
        if (language.equals("null")) {
            lang = "ar";
        } else {
            if (language.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        }
    }

    private void setObserver() {
        model = ViewModelProviders.of(this).get(RegisterationViewModel.class);
        // Maps each validation code from the view model to feedback. Codes 0, 1, 3, 4, 6 and 7
        // shake the matching input, 9 reports that the passwords differ, and 10 asks for an image;
        // any other code shows nothing.
        final Observer<Integer> authorizedObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer viewId) {

                if (viewId == 0) {
                    MyAmimatorClass.ShakeAnimator(CompleteRegisteration.this, etFirstName);
                } else if (viewId == 1) {
                    MyAmimatorClass.ShakeAnimator(CompleteRegisteration.this, lastName);
                } else if (viewId == 3) {
                    MyAmimatorClass.ShakeAnimator(CompleteRegisteration.this, etPassword);

                } else if (viewId == 4) {
                    MyAmimatorClass.ShakeAnimator(CompleteRegisteration.this, etConfirmPassword);
                } else if (viewId == 6) {
                    MyAmimatorClass.ShakeAnimator(CompleteRegisteration.this, etCarPlaneNum);
                } else if (viewId == 7) {
                    MyAmimatorClass.ShakeAnimator(CompleteRegisteration.this, etCarModel);
                } else if (viewId == 9) {
                    Toast.makeText(CompleteRegisteration.this, getString(R.string.passwordNotMatch), Toast.LENGTH_SHORT).show();
                } else if (viewId == 10) {
                    Toast.makeText(CompleteRegisteration.this, getString(R.string.youMustChooseImage), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // With the activity as lifecycle owner, codes are delivered only while the screen is
        // started, and the observer is dropped when the screen is destroyed.
        model.isValidCode.observe(this, authorizedObserver);
    }


    private void getAllResturants() {
        String language = storage.getKey("language");
        if (language.equals("null")) {
            lang = "ar";
        } else {
            if (language.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        }
        // The language code is part of the path, so Arabic gives .../api/ar/list-restaurants.
        String urls = ("https://delivery-api.example/api/" + lang + "/list-restaurants");
        AndroidNetworking.initialize(this);
        AndroidNetworking.get(urls)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The body is first read as LoginReseponse only to check its status code,
                        // then parsed again as ResturantsResponse when that code is 200. Any other
                        // code leaves the spinner empty and shows no message.
                        LoginReseponse serverResponse = new Gson().fromJson(response.toString(),
                                new TypeToken<LoginReseponse>() {
                                }.getType());
                        if (serverResponse.getCode() == 200) {

                            resturantsResponse = new Gson().fromJson(response.toString(),
                                    new TypeToken<ResturantsResponse>() {
                                    }.getType());

                            spResturants.setAdapter(new ResturantsSpinnerAdapter(CompleteRegisteration.this, resturantsResponse.getArrayList()));
                            // The spinner position indexes the same list the adapter was built
                            // from, so position 2 gives the id of the third restaurant.
                            spResturants.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    resId = resturantsResponse.getArrayList().get(position).getId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request only shows a toast; nothing retries it.
                        Toast.makeText(CompleteRegisteration.this, R.string.errorTryAgain, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens a chooser over apps that pick from external image storage. The result comes back to
     * onActivityResult under request code SELECT_FILE (1).
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(intent, "Select File"),
                SELECT_FILE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other request code are ignored, so ivImage and the image file
        // stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                onSelectFromGalleryResult(data);
            }
        }
    }

    private Bitmap bm;
    private Uri selectedImageUri;
    private String selectedImagePath;
    private String substring;

    private void onSelectFromGalleryResult(Intent data) {
        selectedImageUri = data.getData();
        // The picked content Uri is resolved to a file path through the DATA column. decodeFile,
        // the extension and ExifInterface all need that path; a pick without one is refused.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(selectedImageUri, projection, null, null, null);
        selectedImagePath = null;
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            selectedImagePath = cursor.getString(columnIndex);
        }
        if (selectedImagePath == null) {
            Toast.makeText(this, getString(R.string.youMustChooseImage), Toast.LENGTH_SHORT).show();
            return;
        }
        // The first pass reads only the image dimensions, without allocating pixels.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImagePath, o);
        final int REQUIRED_SIZE = 200;
        int scale = 1;
        // Doubles the sample size while both halved dimensions stay at or above 200 px. For a
        // 1600x1200 image, 800x600 and then 400x300 pass, giving scale 4. At 200x150 the height
        // fails, so the image decodes at about 400x300.
        while (o.outWidth / scale / 2 >= REQUIRED_SIZE
                && o.outHeight / scale / 2 >= REQUIRED_SIZE)
            scale *= 2;
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        o2.inJustDecodeBounds = false;
        bm = BitmapFactory.decodeFile(selectedImagePath, o2);
        // Takes the extension after the last dot, e.g. "jpg" from photo.jpg. If there is no dot,
        // lastIndexOf returns -1 and the whole path is kept.
        int lastIndexofTheDot = selectedImagePath.lastIndexOf(".");
        substring = selectedImagePath.substring(lastIndexofTheDot + 1);
        selectedImageUri.getPath();
        imageFile = new File(selectedImagePath);
        // Stores the picked file in RegisterationViewModel's static imageFile holder; this screen
        // also keeps its own reference in imageFile.
        RegisterationViewModel.imageFile.set(imageFile);
        Bitmap bitmat = null;
        ExifInterface exif;
        try {
            exif = new ExifInterface(selectedImagePath);
            // A missing tag reads as 0. Only the three rotation values produce a rotated copy;
            // normal, flipped and unknown orientations leave bitmat null.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.e("orientation", orientation + "");
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmat = rotateImage(bm, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmat = rotateImage(bm, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmat = rotateImage(bm, 270);
                    break;
                case 0:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the downsampled bitmap when no rotation applied or when reading EXIF
        // threw.
        if (bitmat != null)
            ivImage.setImageBitmap(bitmat);
        else
            ivImage.setImageBitmap(bm);
    }

    /**
     * Returns a new bitmap drawn through a rotation matrix with filtering on. At 90 or 270 degrees
     * the width and height swap, so a 400x300 source becomes 300x400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

}
