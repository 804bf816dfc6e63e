/*
 * Dialog for finishing a service by id: it uploads a status and an optional photo, then reports
 * the device's last known location for the stored user. The status_closed button asks for camera
 * and storage permissions and opens an image chooser. onActivityResult keeps the chosen URI and
 * shows a preview. Send re-encodes the image as JPEG, posts status and photo as multipart to
 * updateService, and on success asks for location permissions and calls updateLocation. That call
 * refreshes MainActivity's list and dismisses the dialog. Failed uploads restore the send button
 * so the user can retry.
 */
package com.app.bonustracker.ui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.CursorLoader;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;

import com.app.bonustracker.R;
import com.app.bonustracker.databinding.DialogDeliverBinding;
import com.app.bonustracker.model.User;
import com.app.bonustracker.service.PreferencesManager;
import com.app.bonustracker.service.Retrofit;
import com.app.bonustracker.ui.activity.MainActivity;
import com.app.bonustracker.utils.ErrorUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliverDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Media type for the plain-text parts built by createPartFromString.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";

    DialogDeliverBinding binding;
    /**
     * Service id from the arguments; 0 when none was given.
     */
    int id;
    /**
     * Set only by onActivityResult. Null means the upload carries no photo part.
     */
    Uri imageUri;
    private LocationManager mLocationManager = null;
    /**
     * Fades from full to 20% opacity; played on the send button as touch feedback.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.2F);
    PreferencesManager preferencesManager = PreferencesManager.getInstance();

    public static DeliverDialog newInstance(int id)
    {
        DeliverDialog dialog = new DeliverDialog();

        Bundle args = new Bundle();
        args.putInt("id", id);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_deliver, null);

        // Looked up before any send, because the permission callback after a successful upload
        // reads it.
        initializeLocationManager();

        builder.setView(view);

        binding = DialogDeliverBinding.bind(view);

        id = getArguments().getInt("id", 0);
        // Clicks on status_closed go to this dialog's onClick, which opens the image picker.
        binding.statusClosed.setOnClickListener(this);

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(buttonClick);
                // Disabling send stops a second upload while one is in flight. The
                // unreadable-image, error-body and network-failure paths below all restore it.
                binding.send.setEnabled(false);
                binding.send.setClickable(false);
                binding.send.setText(R.string.wait_send_image);
                binding.send.setAlpha(.8f);
                File file;
                MultipartBody.Part body = null;
                if (imageUri != null) {
                    // Non-content URIs (such as file URIs) are used by path directly. Content URIs
                    // go through getPath, which yields "" when no path is found, and decoding that
                    // then fails into the branch below.
                    if(!imageUri.getScheme().equals("content"))
                        file = new File(imageUri.getPath());
                    else
                        file = new File(getPath(imageUri));

                    // decodeFile returns null when the file is missing or is not a decodable
                    // image.
                    Bitmap bmp = BitmapFactory.decodeFile(file.getPath());
                    // Without a readable file nothing is sent, and another image can be picked.
                    if (bmp == null) {
                        binding.send.setEnabled(true);
                        binding.send.setClickable(true);
                        binding.send.setText(R.string.before_send_image);
                        binding.send.setAlpha(1f);
                        Toast.makeText(getContext(), "N\u00e3o foi poss\u00edvel ler a imagem", Toast.LENGTH_LONG).show();
                        return;
                    }
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // JPEG at quality 40 of 100 to shrink the upload.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                    InputStream in = new ByteArrayInputStream(bos.toByteArray());
                    try {
                        // For a ByteArrayInputStream, available() is every remaining byte, so the
                        // buffer holds the whole compressed image.
                        int available = in.available();
                        byte[] buffer = new byte[available];
                        in.read(buffer);
                        // The compressed bytes overwrite the picked file on disk. If writing
                        // fails, the trace is printed and that file is uploaded as it stands.
                        OutputStream outStream = new FileOutputStream(file);
                        outStream.write(buffer);
                        outStream.close();
                    }catch (IOException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("file/*"), file);

                    // MultipartBody.Part is used to send also the actual file name
                    body =
                            MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                }

                // If none of the three radio buttons is checked, an empty status is sent.
                String status = "";
                switch (binding.status.getCheckedRadioButtonId()) {
                    case R.id.status_closed:
                        status = "closed";
                        break;
                    case R.id.status_closed_no_recieve:
                        status = "closed_without_photo";
                        break;
                    case R.id.status_canceled:
                        status = "canceled";
                        break;
                }

                RequestBody statusRequest = createPartFromString(status);
                Map<String, RequestBody> bodyMap = new HashMap<>();
                bodyMap.put("status", statusRequest);

                // body is null when no image was chosen.
                Retrofit.createInstance(true).updateService(id, bodyMap, body).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.errorBody() == null) {
                            // Location is reported only after the service update succeeds, and
                            // fine and coarse permission are requested together.
                            Dexter.checkPermissions(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // Both permissions must be granted; otherwise nothing further
                                    // happens.
                                    boolean locationGranted =  report.areAllPermissionsGranted();
                                    try {
                                        if (locationGranted) {
                                            // The network provider's last fix is tried first, then
                                            // GPS. updateLocation ignores a null result.
                                            Location location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                            if (location == null) {
                                                location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                                updateLocation(location);
                                            } else {
                                                updateLocation(location);
                                            }
                                        }
                                    } catch (SecurityException | IllegalArgumentException ex) {
                                    }
                                }
                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Lets the system permission prompt go ahead without showing a
                                    // custom rationale first.
                                    token.continuePermissionRequest();
                                }
                            }, Manifest.permission.ACCESS_FINE_LOCATION
                                    ,Manifest.permission.ACCESS_COARSE_LOCATION);
                        }
                        else {
                            // On a server error the button is restored and the dialog stays open
                            // for another try.
                            binding.send.setEnabled(true);
                            binding.send.setClickable(true);
                            binding.send.setText(R.string.before_send_image);
                            binding.send.setAlpha(1f);
                            ErrorUtils.handleError(response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        binding.send.setEnabled(true);
                        binding.send.setClickable(true);
                        binding.send.setText(R.string.before_send_image);
                        binding.send.setAlpha(1f);
                        ErrorUtils.handleError(null);
                    }
                });
            }
        });

        return builder.create();
    }

    /**
     * Sends latitude and longitude under the stored user's phone, or an empty phone when no user
     * is stored. On success it shows a toast, asks MainActivity to reload its services and closes
     * the dialog. A null location sends nothing.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            String phone = "";
            User user = preferencesManager.getObject("user", User.class);
            if (user != null)
                phone = user.getTelephone();

            Map<String, Double> body = new HashMap<>();
            body.put("lat", location.getLatitude());
            body.put("lng", location.getLongitude());

            Retrofit.createInstance(false).updateUserLocation(phone, body).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.errorBody() == null) {
                        Toast.makeText(getContext(), "Localiza\u00e7\u00e3o atualizada", Toast.LENGTH_LONG).show();

                        if (getActivity() instanceof MainActivity)
                            ((MainActivity)getActivity()).getServices();

                        dismiss();
                    }
                    else {
                        ErrorUtils.handleError(response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    ErrorUtils.handleError(null);
                }
            });
        }
    }

    /**
     * Set only on status_closed. Below JELLY_BEAN the click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            Dexter.checkPermissions(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    boolean isAllGranted = report.areAllPermissionsGranted();
                    if (isAllGranted) {
                        Intent chooserIntent = CropImage.getPickImageChooserIntent(getActivity());
                        // Request code 200 is matched in onActivityResult.
                        startActivityForResult(chooserIntent, 200);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks leave imageUri and the preview unchanged.
        if(requestCode == 200) {
            if(resultCode == Activity.RESULT_OK) {
                // Resolves the camera output or the chosen gallery item from the returned intent.
                imageUri = CropImage.getPickImageResultUri(getActivity(), data);
                binding.image.setImageURI(imageUri);
                binding.image.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        return
                RequestBody.create(
                        MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    /**
     * Static binding adapter for layouts that bind a boolean to android:visibility. False maps to
     * GONE rather than INVISIBLE, so the hidden view takes no space.
     */
    @BindingAdapter("android:visibility")
    public static void setVisibility(View view, boolean isVisible) {
        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initializeLocationManager() {
        // The lookup happens only once per dialog instance.
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * Runs the MediaStore query on the calling thread. Returns "" when no file path comes back.
     */
    private String getPath(Uri uri) {
        String path = null;
        String[] projection = { MediaStore.Images.Media.DATA };
        CursorLoader loader = new CursorLoader(getContext(), uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A missing column gives a negative index, and an empty cursor fails moveToFirst.
            // Either way path stays null.
            if (columnIndex >= 0 && cursor.moveToFirst())
                path = cursor.getString(columnIndex);
            cursor.close();
        }

        return path != null ? path : "";
    }
}
